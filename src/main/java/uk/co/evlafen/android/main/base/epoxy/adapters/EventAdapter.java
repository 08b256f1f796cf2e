/*
 * An Epoxy adapter for event lists that mixes content rows with loader, small-loader, error and
 * empty-filter rows, each a single model instance. When built with useFeaturedSlider, the first
 * page of events feeds a featured slider and later pages become plain rows; sliderIsFull records
 * that the slider is filled until clear resets it. Callers toggle the loaders and pass each page
 * to showItems. Clicks go to two optional listeners that are set after construction.
 */
package uk.co.evlafen.android.main.base.epoxy.adapters;

import android.view.View;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModel;

import java.util.ArrayList;
import java.util.List;

import uk.co.evlafen.android.common.utils.Constants;
import uk.co.evlafen.android.main.base.epoxy.adapters.interfaces.ErrorState;
import uk.co.evlafen.android.main.base.epoxy.adapters.interfaces.ItemEpoxyAdapter;
import uk.co.evlafen.android.main.base.epoxy.models.EmptyFilterModel;
import uk.co.evlafen.android.main.base.epoxy.models.ErrorModel;
import uk.co.evlafen.android.main.base.epoxy.models.EventModel;
import uk.co.evlafen.android.main.base.epoxy.models.LoaderModel;
import uk.co.evlafen.android.main.base.epoxy.models.LoaderModelSmall;
import uk.co.evlafen.android.main.base.epoxy.models.SliderModel;
import uk.co.evlafen.android.main.base.views.FeaturedItemSlider;
import uk.co.evlafen.android.main.discovery.subviews.DiscoveryItemClickListener;
import uk.co.evlafen.android.models.Event;
import uk.co.evlafen.android.models.Featured;

public class EventAdapter extends EpoxyAdapter implements
        ItemEpoxyAdapter<Event>,
        ErrorState {

    private final LoaderModel loaderModel = new LoaderModel();
    private final LoaderModelSmall smallLoaderModel = new LoaderModelSmall();
    private final ErrorModel errorModel = new ErrorModel();
    private final SliderModel sliderModel = new SliderModel();
    private final EmptyFilterModel emptyFilterModel = new EmptyFilterModel();

    /**
     * True once the slider has taken its items. While it is true, every incoming event becomes a
     * plain row.
     */
    private boolean sliderIsFull = false;
    private boolean useFeaturedSlider;
    private DiscoveryItemClickListener discoveryItemClickListener;
    private EventItemClickListener eventItemClickListener;

    public EventAdapter(boolean useFeaturedSlider) {
        this.useFeaturedSlider = useFeaturedSlider;
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            if(!models.contains(loaderModel)) {
                addModel(loaderModel);
            }
        }  else {
            removeModel(loaderModel);
        }
    }

    @Override
    public void showItems(List<Event> events) {
        final List<Featured> sliderItems = new ArrayList<>();
        final List<Event> bodyItems = new ArrayList<>();
        fillSliderAndBodyItemLists(events, sliderItems, bodyItems);
        if (!sliderIsFull && useFeaturedSlider) {
            addSliderModel(sliderItems);
        }
        addBodyItems(bodyItems);
    }

    @Override
    public void showItemLoader(boolean show) {
        if (show) {
            if(!models.contains(smallLoaderModel)) {
                addModel(smallLoaderModel);
            }
        } else {
            removeModel(smallLoaderModel);
        }
    }

    @Override
    public void clear() {
        // The models are copied first because removeModel changes the list being iterated.
        // Resetting sliderIsFull lets the next first page fill the slider again.
        List<EpoxyModel<?>> modelsCopy = new ArrayList<>();
        for (EpoxyModel<?> model : models) {
            modelsCopy.add(model);
        }
        for (EpoxyModel<?> model : modelsCopy) {
            removeModel(model);
        }
        sliderIsFull = false;
    }

    private void fillSliderAndBodyItemLists(List<Event> input, List<Featured> slider, List<Event> body) {
        for (int i = 0; i < input.size(); i++) {
            // The index counts within this page only, so only the page that arrives while the
            // slider is empty can feed it.
            if (!sliderIsFull && (i < Constants.SLIDER_ITEMS && useFeaturedSlider)) {
                slider.add(input.get(i));
            } else {
                body.add(input.get(i));
            }
        }
    }

    private void addSliderModel(List<Featured> sliderItems) {
        // The same sliderModel instance is reused after each clear, so its items and listener are
        // overwritten, not stacked.
        sliderModel.setItems(sliderItems);
        sliderModel.setListener(new FeaturedItemSlider.PagerItemClickListener() {
            @Override
            public void onClickItem(Featured item) {
                // Slider taps reach only the discovery listener.
                if (item instanceof Event) {
                    Event event = (Event) item;
                    if (discoveryItemClickListener != null) {
                        discoveryItemClickListener.didSelectEvent(event);
                    }
                }
            }
        });
        sliderIsFull = true;
        addModel(sliderModel);
    }

    private void addBodyItems(List<Event> bodyItems) {
        for (final Event event : bodyItems) {
            final EventModel model = new EventModel(event);
            addModel(model);
            // Body rows notify both listeners, events first, each only if set.
            model.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eventItemClickListener != null) {
                        eventItemClickListener.didSelectEvent(event);
                    }
                    if (discoveryItemClickListener != null) {
                        discoveryItemClickListener.didSelectEvent(event);
                    }
                }
            });
        }
    }

    public void setDiscoveryItemClickListener(DiscoveryItemClickListener listener) {
        discoveryItemClickListener = listener;
    }

    public void setEventItemClickListener(EventItemClickListener listener) {
        eventItemClickListener = listener;
    }

    /**
     * Same effect as setLoading(false): the paging loader is removed and the small loader stays.
     */
    public void stopLoadingNewPages() {
        removeModel(loaderModel);
    }

    @Override
    public void showErrorState() {
        // Clearing first means the error replaces all content, loaders included, and also resets
        // the slider.
        clear();
        addModel(errorModel);
    }

    @Override
    public void hideErrorState() {
        removeModel(errorModel);
    }

    @Override
    public void setRetryListener(View.OnClickListener listener) {
        errorModel.setListener(listener);
    }

    public void showNoItems() {
        // Added at most once. Only clear, directly or through showErrorState, removes it.
        if (!models.contains(emptyFilterModel)) {
            addModel(emptyFilterModel);
        }
    }

    public interface EventItemClickListener {
        void didSelectEvent(Event event);
    }
}

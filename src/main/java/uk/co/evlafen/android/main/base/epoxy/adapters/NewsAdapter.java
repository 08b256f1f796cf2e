/*
 * An Epoxy adapter for article lists that follows the same paging shape as the event adapter, but
 * it always uses the slider. The leading articles of the first page go to a featured slider, and
 * the rest, plus every later page, become news rows. Loader, small-loader and error rows are
 * single instances, each added at most once. Unlike the event adapter, the error row is added
 * alongside existing content rather than replacing it, and showLoader swaps the error back for the
 * loader.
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
import uk.co.evlafen.android.main.base.epoxy.models.ErrorModel;
import uk.co.evlafen.android.main.base.epoxy.models.LoaderModel;
import uk.co.evlafen.android.main.base.epoxy.models.LoaderModelSmall;
import uk.co.evlafen.android.main.base.epoxy.models.NewsModel;
import uk.co.evlafen.android.main.base.epoxy.models.SliderModel;
import uk.co.evlafen.android.main.base.views.FeaturedItemSlider;
import uk.co.evlafen.android.main.discovery.subviews.DiscoveryItemClickListener;
import uk.co.evlafen.android.models.Article;
import uk.co.evlafen.android.models.Featured;

public class NewsAdapter extends EpoxyAdapter implements
        ItemEpoxyAdapter<Article>,
        ErrorState {

    private final LoaderModel loaderModel = new LoaderModel();
    private final LoaderModelSmall loaderModelSmall = new LoaderModelSmall();
    private final ErrorModel errorModel = new ErrorModel();


    /**
     * Set when a slider model is added and reset only by clear; it keeps later pages out of the
     * slider.
     */
    private boolean sliderIsFull = false;
    private DiscoveryItemClickListener discoveryItemClickListener;
    private NewsItemClickListener newsItemClickListener;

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
    public void showItems(List<Article> articles) {
        final List<Featured> sliderItems = new ArrayList<>();
        final List<Article> bodyItems = new ArrayList<>();
        fillSliderAndBodyItemLists(articles, sliderItems, bodyItems);
        // With a SLIDER_ITEMS of, say, 3, a first page of 5 articles would give a 3-item slider
        // and 2 rows, and a following page of 5 would give 5 rows. An empty first page still adds
        // an empty slider and marks it full.
        if (!sliderIsFull) {
            addSliderModel(sliderItems);
        }
        addBodyItems(bodyItems);
    }

    @Override
    public void showItemLoader(boolean show) {
        if (show) {
            if (!models.contains(loaderModelSmall)) {
                addModel(loaderModelSmall);
            }
        } else {
            removeModel(loaderModelSmall);
        }
    }

    @Override
    public void clear() {
        // The models are copied first because removeModel edits the list being walked. The slider
        // flag is reset so the next page fills a new slider.
        List<EpoxyModel<?>> modelsCopy = new ArrayList<>();
        for (EpoxyModel<?> model : models) {
            modelsCopy.add(model);
        }
        for (EpoxyModel<?> model : modelsCopy) {
            removeModel(model);
        }
        sliderIsFull = false;
    }

    private void fillSliderAndBodyItemLists(List<Article> input, List<Featured> slider, List<Article> body) {
        for (int i = 0; i < input.size(); i++) {
            // The index is relative to the page, so only the page that arrives while no slider
            // exists can feed it.
            if (!sliderIsFull && i < Constants.SLIDER_ITEMS) {
                slider.add(input.get(i));
            } else {
                body.add(input.get(i));
            }
        }
    }

    private void addSliderModel(List<Featured> sliderItems) {
        // A new SliderModel is made for each fill, unlike the shared loader and error models.
        // clear removes the old one before another can be added, so two never exist at once.
        SliderModel sliderModel = new SliderModel();
        sliderModel.setItems(sliderItems);
        sliderModel.setListener(new FeaturedItemSlider.PagerItemClickListener() {
            @Override
            public void onClickItem(Featured item) {
                // Unlike the event adapter, slider taps here notify both listeners, discovery
                // first.
                if (item instanceof Article) {
                    Article article = (Article) item;
                    if (discoveryItemClickListener != null) {
                        discoveryItemClickListener.didSelectArticle(article);
                    }
                    if (newsItemClickListener != null) {
                        newsItemClickListener.didSelectArticle(article);
                    }
                }
            }
        });
        sliderIsFull = true;
        addModel(sliderModel);
    }

    private void addBodyItems(List<Article> bodyItems) {
        for (final Article article : bodyItems) {
            final NewsModel model = new NewsModel(article);
            addModel(model);
            model.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows notify the same two listeners in the same order as slider items do.
                    if (discoveryItemClickListener != null) {
                        discoveryItemClickListener.didSelectArticle(article);
                    }
                    if (newsItemClickListener != null) {
                        newsItemClickListener.didSelectArticle(article);
                    }
                }
            });
        }
    }

    public void setDiscoveryItemClickListener(DiscoveryItemClickListener discoveryItemClickListener) {
        this.discoveryItemClickListener = discoveryItemClickListener;
    }

    public void setNewsItemClickListener(NewsItemClickListener newsItemClickListener) {
        this.newsItemClickListener = newsItemClickListener;
    }

    @Override
    public void showErrorState() {
        // The contains check prevents duplicate error rows when showErrorState is called
        // repeatedly.
        if (!models.contains(errorModel)) {
            addModel(errorModel);
        }
    }

    /**
     * Swaps the error row for the full loader. With no error shown, it only adds the loader if it
     * is absent.
     */
    public void showLoader() {
        removeModel(errorModel);
        if(!models.contains(loaderModel)) {
            addModel(loaderModel);
        }
    }

    @Override
    public void hideErrorState() {
        removeModel(errorModel);
    }

    @Override
    public void setRetryListener(View.OnClickListener listener) {
        errorModel.setListener(listener);
    }

    public interface NewsItemClickListener {
        void didSelectArticle(Article article);
    }
}

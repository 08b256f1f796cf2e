/*
 * Shows a hot-tickets list in a RecyclerView through an Epoxy adapter that holds a loading row, an
 * error row or content rows. Callers switch state with showLoading, showError and showTickets, and
 * each clears every row first. There is no slider, unlike the featured screen: each entry becomes
 * one row, chosen by its type. Row click handlers read itemClickListener at tap time and forward
 * the tapped article, event or search shortcut.
 */
package uk.co.evlafen.android.main.discovery.subviews;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import java.util.ArrayList;
import java.util.List;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.common.epoxy.BaseEpoxyHolder;
import uk.co.evlafen.android.common.utils.ImageUtil;
import uk.co.evlafen.android.main.base.epoxy.adapters.interfaces.ErrorState;
import uk.co.evlafen.android.main.base.epoxy.models.ErrorModel;
import uk.co.evlafen.android.main.base.epoxy.models.EventModel;
import uk.co.evlafen.android.main.base.epoxy.models.LoaderModel;
import uk.co.evlafen.android.main.base.epoxy.models.NewsModel;
import uk.co.evlafen.android.models.Article;
import uk.co.evlafen.android.models.Event;
import uk.co.evlafen.android.models.Featured;
import uk.co.evlafen.android.models.Image;
import uk.co.evlafen.android.models.SearchShortcut;

public class HotTicketsFragment extends Fragment {

    @BindView(R.id.hot_tickets_list)
    RecyclerView list;
    /**
     * Built with the fragment, so it outlives the view and is reattached on each onCreateView. It
     * begins by showing the loader.
     */
    private FeaturedAdapter adapter = new FeaturedAdapter();
    /**
     * The row click handlers read this only when a tap happens, so it may be set after rows exist.
     * onDestroy clears it.
     */
    private DiscoveryItemClickListener itemClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot_tickets, container, false);
        init(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the listener once the fragment is destroyed.
        itemClickListener = null;
    }

    private void init(View view) {
        // Must run before initList, which needs the bound list field.
        ButterKnife.bind(this, view);
        initList();
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
    }

    public void setItemClickListener(DiscoveryItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void showTickets(List<Featured> ticketsList) {
        // Clearing first means each call replaces the whole list, including any loader or error
        // row.
        adapter.clear();
        adapter.addFeaturedItems(ticketsList);
    }

    public void showError() {
        adapter.clear();
        adapter.showErrorState();
    }

    public void showLoading() {
        adapter.clear();
        adapter.showLoader();
    }

    public void setRetryListener(final RetryListener listener) {
        // Adapts the RetryListener to the click listener the error row expects.
        adapter.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.retry();
            }
        });
    }

    class FeaturedAdapter extends EpoxyAdapter implements ErrorState {
        private final LoaderModel loaderModel = new LoaderModel();
        private final ErrorModel errorModel = new ErrorModel();

        FeaturedAdapter() {
            // The initial state is loading until showTickets or showError replaces it.
            addModel(loaderModel);
        }

        void addFeaturedItems(List<Featured> featuredItems) {
            // Removed, not hidden: a hidden loader would stay hidden when showLoader adds it again.
            removeModel(loaderModel);
            List<Featured> bodyItems = new ArrayList<>();
            // Every item goes to the body in input order. An empty list leaves no rows once the
            // loader is gone.
            fillBodyItemLists(featuredItems, bodyItems);
            addBodyItems(bodyItems);
        }

        private void fillBodyItemLists(List<Featured> featuredItems, List<Featured> bodyItems) {
            bodyItems.addAll(featuredItems);
        }

        private void addBodyItems(List<Featured> bodyItems) {
            for (Featured item : bodyItems) {
                insertItem(item);
            }
        }


        private void insertItem(Featured featured) {
            // Chooses the row model from getType and casts to match. Any type outside these cases
            // is skipped.
            switch (featured.getType()) {
                case ARTICLE:
                    Article article = (Article) featured;
                    insertArticleModel(article);
                    break;
                case EVENT:
                    Event event = (Event) featured;
                    insertEventModel(event);
                    break;
                case SEARCH:
                    SearchShortcut shortcut = (SearchShortcut) featured;
                    insertSearchModel(shortcut);
                    break;
            }
        }

        private void insertArticleModel(final Article article) {
            NewsModel newsModel = new NewsModel(article);
            addModel(newsModel);
            // The handler is attached after the model is added and reports the captured article.
            newsModel.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.didSelectArticle(article);
                }
            });
        }


        private void insertEventModel(final Event event) {
            EventModel eventModel = new EventModel(event);
            addModel(eventModel);
            // Same pattern as for articles: the listener receives the captured event.
            eventModel.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.didSelectEvent(event);
                }
            });
        }


        private void insertSearchModel(final SearchShortcut shortcut) {
            // The model keeps only the name and cover image. The captured shortcut goes to the
            // callback.
            SearchShortcutEpoxyModel shortcutModel = new SearchShortcutEpoxyModel(shortcut.name, shortcut.coverImage);
            addModel(shortcutModel);
            // Set as a field; the model's bind applies it to the item view each time the row
            // binds.
            shortcutModel.clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.didSelectSearchShortcut(shortcut);
                }
            };
        }

        void clear() {
            // The models are copied first, since removeModel edits the same list during the loop.
            List<EpoxyModel<?>> clonedModels = new ArrayList<>();
            for (EpoxyModel<?> epoxyModel : models) {
                clonedModels.add(epoxyModel);
            }
            for (EpoxyModel<?> epoxyModel : clonedModels) {
                removeModel(epoxyModel);
            }
        }

        public void showLoader() {
            // Keeps the loader and error rows exclusive, and the contains check allows at most one
            // loader row.
            removeModel(errorModel);
            if (!models.contains(loaderModel)) {
                addModel(loaderModel);
            }
        }

        @Override
        public void showErrorState() {
            // Mirror of showLoader: the loader goes out and a single error row comes in.
            removeModel(loaderModel);
            if (!models.contains(errorModel)) {
                addModel(errorModel);
            }
        }

        @Override
        public void hideErrorState() {
            removeModel(errorModel);
        }

        @Override
        public void setRetryListener(View.OnClickListener listener) {
            // The reused error model keeps this listener across clear calls.
            errorModel.setListener(listener);
        }
    }

    /**
     * Row model for a search shortcut, using the item_search_shortcut layout and bound to
     * SearchShortcutHolder.
     */
    private static class SearchShortcutEpoxyModel extends EpoxyModelWithHolder<SearchShortcutHolder> {
        View.OnClickListener clickListener;
        String shortcutName;
        Image shortcutImage;

        SearchShortcutEpoxyModel(String shortcutName, Image shortcutImage) {
            this.shortcutImage = shortcutImage;
            this.shortcutName = shortcutName;
        }

        @Override
        protected int getDefaultLayout() {
            return R.layout.item_search_shortcut;
        }

        @Override
        protected SearchShortcutHolder createNewHolder() {
            return new SearchShortcutHolder();
        }

        @Override
        public void bind(SearchShortcutHolder holder) {
            // Sets the label and the click listener, then loads the cover image with a placeholder
            // and the image's square crop.
            super.bind(holder);
            holder.shortcutLabel.setText(shortcutName);
            holder.getItemView().setOnClickListener(clickListener);
            Drawable placeholder = ContextCompat.getDrawable(holder.shortcutImageView.getContext(),
                    R.drawable.bg_placeholder);
            ImageUtil.loadPng(
                    holder.shortcutImageView,
                    shortcutImage.url,
                    placeholder,
                    shortcutImage.squareCropCoordinates(),
                    500);
        }
    }

    /**
     * HotTicketsFragment$SearchShortcutHolder_ViewBinding assigns these views from the
     * shortcut_image and shortcut_name ids.
     */
    static class SearchShortcutHolder extends BaseEpoxyHolder {
        @BindView(R.id.shortcut_image)
        ImageView shortcutImageView;
        @BindView(R.id.shortcut_name)
        TextView shortcutLabel;

    }
}

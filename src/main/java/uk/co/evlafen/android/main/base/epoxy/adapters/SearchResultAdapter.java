/*
 * Builds the rows shown for a search and swaps them as the search moves between prompt, loading,
 * results, no results and error. The four placeholder rows (prompt, small loader, no-result and
 * error) are single instances held in fields, so the same object can be removed and re-added.
 * addInitialResults lays out grouped sections, each with a header, one row per hit and an optional
 * see-more row. addFullPageResults and appendFullPageResults build a flat, paged list that ends
 * with the loader row. Row taps go through onClickResult to the model listener, and see-more taps
 * go to the see-more listener, both read from their fields at tap time.
 */
package uk.co.evlafen.android.main.base.epoxy.adapters;

import android.view.View;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModel;

import java.util.ArrayList;
import java.util.List;

import uk.co.evlafen.android.main.base.epoxy.adapters.interfaces.ErrorState;
import uk.co.evlafen.android.main.base.epoxy.models.ErrorModel;
import uk.co.evlafen.android.main.base.epoxy.models.LoaderModelSmall;
import uk.co.evlafen.android.main.base.epoxy.models.search.SearchDefaultModel;
import uk.co.evlafen.android.main.base.epoxy.models.search.SearchHeaderModel;
import uk.co.evlafen.android.main.base.epoxy.models.search.SearchNoResultModel;
import uk.co.evlafen.android.main.base.epoxy.models.search.SearchResultModel;
import uk.co.evlafen.android.main.base.epoxy.models.search.SearchSeeMoreModel;
import uk.co.evlafen.android.models.Article;
import uk.co.evlafen.android.models.Event;
import uk.co.evlafen.android.models.Festival;
import uk.co.evlafen.android.models.SearchResult;
import uk.co.evlafen.android.services.api.responses.GlobalSearchResponse;

public class SearchResultAdapter extends EpoxyAdapter implements ErrorState {

    /**
     * Shared prompt row, added by the constructor when showDefault is true and by cancel, and
     * removed before results are shown.
     */
    private final SearchDefaultModel defaultModel = new SearchDefaultModel();
    /**
     * Kept as the last row of a paged list: it is removed before new rows are added and put back
     * after them.
     */
    private final LoaderModelSmall loaderModelSmall = new LoaderModelSmall();
    private final SearchNoResultModel noResultModel = new SearchNoResultModel();
    /**
     * Reused across error states, so a retry listener set once stays on it after clear.
     */
    private final ErrorModel errorModel = new ErrorModel();
    private SearchOnClickListener modelListener;
    private SeeMoreOnClickListener seeMoreListener;

    /**
     * With showDefault false the list starts empty.
     */
    public SearchResultAdapter(boolean showDefault) {
        if (showDefault) {
            addModel(defaultModel);
        }
    }

    /**
     * Sizes are read without checks, so each response and its items list must be non-null.
     * Sections appear in the order events, articles, festivals, and a section with no items gets
     * no header. Example: 0 events, 3 articles and 0 festivals give one article section only,
     * while 0, 0 and 0 give just the no-result row.
     */
    public void addInitialResults(GlobalSearchResponse.EventSearchResponse eventSearchResponse, GlobalSearchResponse.ArticleSearchResponse articleSearchResponse, GlobalSearchResponse.FestivalSearchResponse festivalSearchResponse) {
        this.removeModel(defaultModel);
        this.removeModel(loaderModelSmall);

        if (eventSearchResponse.items.size() == 0 && articleSearchResponse.items.size() == 0 && festivalSearchResponse.items.size() == 0) {
            addModel(noResultModel);
        }

        if (eventSearchResponse.items.size() != 0) {
            handleEventSearchResponse(eventSearchResponse);
        }

        if (articleSearchResponse.items.size() != 0) {
            handleArticleSearchResponse(articleSearchResponse);
        }

        if (festivalSearchResponse.items.size() != 0) {
            handleFestivalSearchResponse(festivalSearchResponse);
        }
    }

    private void handleEventSearchResponse(GlobalSearchResponse.EventSearchResponse response) {
        // The section header shows the title carried by the response.
        SearchHeaderModel headerModel = new SearchHeaderModel(response.title);
        addModel(headerModel);

        for (final Event event : response.items) {
            SearchResultModel model = new SearchResultModel(event);
            addModel(model);
            model.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is final so the anonymous listener can capture this row's own
                    // item.
                    onClickResult(event);
                }
            });
        }

        // Example: limit 5 and total 12 add a see-more row, while limit 5 and total 5 add none.
        if (response.limit < response.total) {
            SearchSeeMoreModel seeMoreModel = new SearchSeeMoreModel(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    seeMoreListener.didSelectSeeMore(SearchResult.ResultType.EVENT);
                }
            });
            addModel(seeMoreModel);
        }
    }

    /**
     * Built in the same order as the event section: a header, one row per item, and a see-more row
     * when limit is below total.
     */
    private void handleFestivalSearchResponse(GlobalSearchResponse.FestivalSearchResponse response) {
        SearchHeaderModel headerModel = new SearchHeaderModel(response.title);
        addModel(headerModel);

        for (final Event event : response.items) {
            SearchResultModel model = new SearchResultModel(event);
            addModel(model);
            model.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickResult(event);
                }
            });
        }

        if (response.limit < response.total) {
            SearchSeeMoreModel seeMoreModel = new SearchSeeMoreModel(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    seeMoreListener.didSelectSeeMore(SearchResult.ResultType.EVENT);
                }
            });
            addModel(seeMoreModel);
        }
    }

    /**
     * Same layout as the other sections, with its see-more row reporting ARTICLE.
     */
    private void handleArticleSearchResponse(GlobalSearchResponse.ArticleSearchResponse response) {
        SearchHeaderModel headerModel = new SearchHeaderModel(response.title);
        addModel(headerModel);

        for (final Article article : response.items) {
            SearchResultModel model = new SearchResultModel(article);
            addModel(model);
            model.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickResult(article);
                }
            });
        }

        if (response.limit < response.total) {
            SearchSeeMoreModel seeMoreModel = new SearchSeeMoreModel(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    seeMoreListener.didSelectSeeMore(SearchResult.ResultType.ARTICLE);
                }
            });
            addModel(seeMoreModel);
        }
    }

    /**
     * Starts a flat, paged list. Results are followed by the loader row, which signals that more
     * can load. An empty list shows the no-result row with no loader.
     */
    public void addFullPageResults(List<? extends SearchResult> searchResults) {
        this.removeModel(defaultModel);
        this.removeModel(loaderModelSmall);

        if (searchResults.size() != 0) {
            for (final SearchResult result : searchResults) {
                SearchResultModel model = new SearchResultModel(result);
                addModel(model);
                model.setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickResult(result);
                    }
                });
            }

            addModel(loaderModelSmall);
        } else {
            addModel(noResultModel);
        }
    }

    /**
     * Removing the loader first makes the new rows land after the existing ones, and the loader
     * goes back to the end. The prompt and no-result rows are not removed here.
     */
    public void appendFullPageResults(List<? extends SearchResult> searchResults) {
        this.removeModel(loaderModelSmall);
        for (final SearchResult result : searchResults) {
            SearchResultModel model = new SearchResultModel(result);
            addModel(model);
            model.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickResult(result);
                }
            });
        }

        addModel(loaderModelSmall);
    }

    /**
     * A null model listener ignores the tap. EVENT and ARTICLE results are cast to match, so the
     * reported type must fit the object's class. Any other type does nothing.
     */
    private void onClickResult(SearchResult result) {
        if (modelListener != null) {
            switch (result.getResultType()) {
                case EVENT:
                    modelListener.didSelectEvent((Event) result);
                    break;
                case ARTICLE:
                    modelListener.didSelectArticle((Article) result);
                    break;
                default:
                    break;
            }
        }
    }

    public void setModelClickListener(SearchOnClickListener listener) {
        modelListener = listener;
    }

    public void setSeeMoreListener(SeeMoreOnClickListener seeMoreListener) {
        this.seeMoreListener = seeMoreListener;
    }

    /**
     * Removes every row, the placeholders included, leaving an empty list.
     */
    public void clear() {
        // Copy first, since removeModel changes the models list
        List<EpoxyModel<?>> modelsCopy = new ArrayList<>();
        for (EpoxyModel<?> model : models) {
            modelsCopy.add(model);
        }

        for (EpoxyModel<?> model : modelsCopy) {
            removeModel(model);
        }
    }

    /**
     * Returns to the state of a new adapter built with showDefault true.
     */
    public void cancel() {
        clear();
        addModel(defaultModel);
    }

    /**
     * Appends the loader after whatever rows are already present.
     */
    public void showItemLoading() {
        addModel(loaderModelSmall);
    }

    public void hideItemLoading() {
        removeModel(loaderModelSmall);
    }

    /**
     * Any results are cleared first, so the error row is the only row shown.
     */
    @Override
    public void showErrorState() {
        clear();

        if (!models.contains(errorModel)) {
            addModel(errorModel);
        }
    }

    @Override
    public void hideErrorState() {
        removeModel(errorModel);
    }

    /**
     * Stored on the error model and handed to its view on the next bind.
     */
    @Override
    public void setRetryListener(View.OnClickListener listener) {
        errorModel.setListener(listener);
    }

    /**
     * Implemented by the screen that opens a selected result.
     */
    public interface SearchOnClickListener {
        void didSelectEvent(Event event);

        void didSelectFestival(Festival festival);

        void didSelectArticle(Article article);
    }

    /**
     * Told which result type's see-more row was tapped.
     */
    public interface SeeMoreOnClickListener {
        void didSelectSeeMore(SearchResult.ResultType type);
    }
}

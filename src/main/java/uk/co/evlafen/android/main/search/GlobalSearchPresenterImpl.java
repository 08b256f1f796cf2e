/*
 * Runs global searches through ApiService and routes results and selections to a GlobalSearchView.
 * The last searched term is kept so the see-more actions can hand it on. onDestroy nulls the view,
 * after which search callbacks are ignored.
 */
package uk.co.evlafen.android.main.search;

import android.support.annotation.Nullable;

import uk.co.evlafen.android.models.Article;
import uk.co.evlafen.android.models.Event;
import uk.co.evlafen.android.models.Festival;
import uk.co.evlafen.android.services.api.ApiService;
import uk.co.evlafen.android.services.api.responses.GlobalSearchResponse;

class GlobalSearchPresenterImpl implements GlobalSearchPresenter {

    private GlobalSearchView view;
    private ApiService apiService;
    /**
     * Holds the latest term passed to onSearch; it stays null until the first search, so a
     * see-more tap before any search passes null on.
     */
    private String term;

    GlobalSearchPresenterImpl(GlobalSearchView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void onSearch(final String term) {
        // Stored before the request, so the term changes even when that search fails or its
        // results have not arrived yet.
        this.term = term;
        apiService.globalSearch(term, new ApiService.GetGlobalSearchCallback() {
            @Override
            public void complete(@Nullable GlobalSearchResponse.EventSearchResponse eventSearchResponse, @Nullable GlobalSearchResponse.ArticleSearchResponse articleSearchResponse, @Nullable GlobalSearchResponse.FestivalSearchResponse festivalSearchResponse) {
                if (view != null) {
                    // All three sections must be present; if any one is null the whole search is
                    // shown as an error rather than as partial results.
                    if (eventSearchResponse == null || articleSearchResponse == null || festivalSearchResponse == null) {
                        view.showError();
                    } else {
                        view.showResults(eventSearchResponse, articleSearchResponse, festivalSearchResponse);
                    }
                }
            }
        });
    }

    @Override
    public void onSelectEvent(Event event) {
        view.goToEvent(event);
    }

    @Override
    public void onSelectArticle(Article article) {
        view.goToArticle(article);
    }

    @Override
    public void onSelectFestival(Festival festival) {
        view.goToFestival(festival);
    }

    @Override
    public void onSelectEventsSeeMore() {
        // Uses the stored term, so after searching jaz and then jazz, see-more opens with jazz.
        view.seeMoreEvents(term);
    }

    @Override
    public void onSelectArticlesSeeMore() {
        view.seeMoreArticles(term);
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}

/*
 * Runs the API searches for the see-more screen and pushes the results to its view. Each
 * first-page method records the result type and term, then requests page 1. onNextPage uses those
 * two fields to request later pages of the same query. Every callback first checks that the view
 * still exists, so onDestroy, which nulls it, silences late responses. A null result list is
 * treated as failure and shown as an error.
 */
package uk.co.evlafen.android.main.search.more;

import android.support.annotation.Nullable;

import java.util.List;

import uk.co.evlafen.android.models.Article;
import uk.co.evlafen.android.models.Event;
import uk.co.evlafen.android.models.Festival;
import uk.co.evlafen.android.models.SearchResult;
import uk.co.evlafen.android.services.api.ApiService;

class SeeMoreSearchPresenterImpl implements SeeMoreSearchPresenter{

	private SeeMoreSearchView view;
	private ApiService apiService;
	/**
	 * Shared between the first-page searches and the next-page methods, so later pages repeat the
	 * same query. Both fields are cleared by onDestroy.
	 */
	private SearchResult.ResultType type;
	private String term;

	SeeMoreSearchPresenterImpl(SeeMoreSearchView view, ApiService apiService) {
		this.view = view;
		this.apiService = apiService;
	}

	@Override
	public void onSearchEvents(String term) {
		type = SearchResult.ResultType.EVENT;
		this.term = term;
		// The first page is always 1. Events use showResults, which replaces the list, while the
		// next-page methods use appendItems.
		apiService.searchEvents(1, term, new ApiService.GetEventsCallback() {
			@Override
			public void complete(@Nullable List<Event> events, boolean isLastPage, int page) {
				if(view != null){
					if(events != null) view.showResults(events, isLastPage);
					else view.showError();
				}
			}
		});
	}

	@Override
	public void onSearchNews(String term) {
		type = SearchResult.ResultType.ARTICLE;
		this.term = term;
		apiService.searchNews(1, term, new ApiService.GetNewsCallback() {
			@Override
			public void complete(@Nullable List<Article> news, boolean isLastPage) {
				if(view != null){
					if(news != null) view.showResults(news, isLastPage);
					else view.showError();
				}
			}
		});
	}

	@Override
	public void onSearchShortcut(String query) {
		// Searches events in the same way as onSearchEvents, so further pages go through
		// getEventsNextPage.
		type = SearchResult.ResultType.EVENT;
		term = query;
		apiService.searchEvents(1, term, new ApiService.GetEventsCallback() {
			@Override
			public void complete(@Nullable List<Event> events, boolean isLastPage, int page) {
				if(view != null){
					if(events != null) view.showResults(events, isLastPage);
					else view.showError();
				}
			}
		});
	}

	@Override
	public void onNextPage(int page) {
		// Dispatches on the type set by the most recent first-page search. For example, after
		// onSearchNews("jazz"), onNextPage(2) calls searchNews(2, "jazz", ...) and appends the
		// results.
		switch (type){
			case EVENT:
				getEventsNextPage(page);
				break;
			case ARTICLE:
				getArticlesNextPage(page);
				break;
		}
	}

	private void getEventsNextPage(final  int page) {
		apiService.searchEvents(page, term, new ApiService.GetEventsCallback() {
			@Override
			public void complete(@Nullable List<Event> events, boolean isLastPage, int page) {
				if(view != null){
					if(events != null) view.appendItems(events, isLastPage);
					else view.showError();
				}
			}
		});
	}

	private void getArticlesNextPage(final  int page) {
		apiService.searchNews(page, term, new ApiService.GetNewsCallback() {
			@Override
			public void complete(@Nullable List<Article> news, boolean isLastPage) {
				if(view != null){
					if(news != null) view.appendItems(news, isLastPage);
					else view.showError();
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
	public void onDestroy() {
		// The null checks in every API callback depend on this reset.
		view = null;
		type = null;
		term = null;
	}
}

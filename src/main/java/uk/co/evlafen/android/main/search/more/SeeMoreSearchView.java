/*
 * Callbacks through which the presenter updates the search screen: replacing or appending result
 * pages, showing an error, and opening an event, article or festival.
 */
package uk.co.evlafen.android.main.search.more;

import java.util.List;

import uk.co.evlafen.android.models.Article;
import uk.co.evlafen.android.models.Event;
import uk.co.evlafen.android.models.Festival;
import uk.co.evlafen.android.models.SearchResult;

public interface SeeMoreSearchView {
	void showResults(List<? extends SearchResult> results, boolean isLastPage);
	void appendItems(List<? extends SearchResult> results, boolean isLastPage);
	void showError();
	void goToEvent(Event event);
	void goToArticle(Article article);
	void goToFestival(Festival festival);
}

/*
 * Actions the see-more search screen forwards to its logic: starting a search, loading a further
 * page, selecting a result, and teardown.
 */
package uk.co.evlafen.android.main.search.more;

import uk.co.evlafen.android.models.Article;
import uk.co.evlafen.android.models.Event;
import uk.co.evlafen.android.models.Festival;

public interface SeeMoreSearchPresenter {
	void onSearchEvents(String term);
	void onSearchNews(String term);
	void onSearchShortcut(String queryTerm);
	void onNextPage(int page);
	void onDestroy();
	void onSelectArticle(Article article);
	void onSelectEvent(Event event);
	void onSelectFestival(Festival festival);
}

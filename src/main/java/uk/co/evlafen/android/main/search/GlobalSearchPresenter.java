/*
 * User actions the search screen forwards: running a search, choosing an event, article or
 * festival, opening the event or article see-more lists, and teardown.
 */
package uk.co.evlafen.android.main.search;

import uk.co.evlafen.android.models.Article;
import uk.co.evlafen.android.models.Event;
import uk.co.evlafen.android.models.Festival;

public interface GlobalSearchPresenter {

    void onSearch(String term);

    void onSelectEvent(Event event);

    void onSelectArticle(Article article);

    void onSelectFestival(Festival festival);

    void onSelectEventsSeeMore();

    void onSelectArticlesSeeMore();

    void onDestroy();
}

/*
 * Screen operations the search presenter calls: showing the three result sections together,
 * showing an error, opening an event, article or festival, and opening the event or article
 * see-more list for a term.
 */
package uk.co.evlafen.android.main.search;

import uk.co.evlafen.android.models.Article;
import uk.co.evlafen.android.models.Event;
import uk.co.evlafen.android.models.Festival;
import uk.co.evlafen.android.services.api.responses.GlobalSearchResponse;

interface GlobalSearchView {

    void showResults(GlobalSearchResponse.EventSearchResponse eventSearchResponse, GlobalSearchResponse.ArticleSearchResponse articleSearchResponse, GlobalSearchResponse.FestivalSearchResponse festivalSearchResponse);

    void showError();

    void goToEvent(Event event);

    void goToArticle(Article article);

    void goToFestival(Festival festival);

    void seeMoreEvents(String term);

    void seeMoreArticles(String term);
}

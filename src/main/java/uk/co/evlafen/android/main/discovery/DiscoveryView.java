/*
 * Declares what the discovery presenter can ask of its screen. Each of the three tabs has a
 * loading, a list and an error call, and there are three navigation calls for an event, an article
 * or a search shortcut.
 */
package uk.co.evlafen.android.main.discovery;

import java.util.List;

import uk.co.evlafen.android.models.Article;
import uk.co.evlafen.android.models.Event;
import uk.co.evlafen.android.models.Featured;
import uk.co.evlafen.android.models.SearchShortcut;

/**
 * Methods for the discovery view
 */

interface DiscoveryView {

    void showFeaturedLoading();

    void showEventsLoading();

    void showNewsLoading();

    void showFeaturedList(List<Featured> featuredList);

    /**
     * The event list uses Featured items, the same type as the featured list, not Event.
     */
    void showEventList(List<Featured> eventList);

    void showNews(List<Article> allNewsList);

    void showFeaturedError();

    void showEventsError();

    void showNewsError();

    void goToEvent(Event event);

    void goToArticle(Article article);

    void goToSearch(SearchShortcut searchShortcut);


}

/*
 * Declares the calls DiscoveryFragment makes into its presenter: start loading, retry, forward a
 * selected article, event or search shortcut, and detach when destroyed.
 */
package uk.co.evlafen.android.main.discovery;

import uk.co.evlafen.android.models.Article;
import uk.co.evlafen.android.models.Event;
import uk.co.evlafen.android.models.SearchShortcut;

/**
 * Methods for the presenter
 */

interface DiscoveryPresenter {

    void onStart();

    void onRetryGetData();

    void onSelectArticle(Article article);

    void onSelectEvent(Event event);

    void onSelectSearchShortcut(SearchShortcut searchShortcut);

    /**
     * Called when the host is destroyed, so later results no longer reach the view.
     */
    void onDestroy();

}

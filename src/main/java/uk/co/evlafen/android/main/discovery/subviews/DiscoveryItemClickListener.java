/*
 * Receives the article, event or search shortcut a user tapped in a discovery list, with one
 * method for each kind.
 */
package uk.co.evlafen.android.main.discovery.subviews;

import uk.co.evlafen.android.models.Article;
import uk.co.evlafen.android.models.Event;
import uk.co.evlafen.android.models.SearchShortcut;

public interface DiscoveryItemClickListener {
    void didSelectArticle(Article article);

    void didSelectEvent(Event event);

    void didSelectSearchShortcut(SearchShortcut searchShortcut);
}

/*
 * Callbacks the presenter uses to drive the list screen: clearing, page and item loaders, the
 * error state, showing a page and opening an event.
 */
package uk.co.evlafen.android.main.event.list;

import java.util.List;

import uk.co.evlafen.android.models.Event;

interface EventsListView {

    void clear();

    void showPageLoader();

    void hidePageLoader();

    void showItemLoader();

    void hideItemLoader();

    void showError();

    void hideError();

    void goToEvent(Event event);

    /**
     * lastPage and page let the view choose when an empty result shows the empty state.
     */
    void showEvents(List<Event> events, boolean lastPage, int page);
}

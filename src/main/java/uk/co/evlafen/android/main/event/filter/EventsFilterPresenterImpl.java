/*
 * Loads filters through the events service and forwards results, failures and taps to the view.
 * onStart registers this object as the service's listener before requesting filters, so a reply
 * reaches onResponse or onFailure. onDestroy unregisters it and clears both references.
 */
package uk.co.evlafen.android.main.event.filter;

import java.util.List;

import uk.co.evlafen.android.main.event.EventsService;
import uk.co.evlafen.android.models.Config;

public class EventsFilterPresenterImpl implements EventsFilterPresenter,
                                                  EventsService.EventsServiceFilterListListener {

    EventsFilterView view;
    EventsService eventsService;

    EventsFilterPresenterImpl(EventsFilterView view, EventsService eventsService) {
        this.view = view;
        this.eventsService = eventsService;
    }

    @Override
    public void onStart() {
        // Attaching first ensures the listener is registered before the request it answers is
        // made.
        eventsService.attachListener(this);
        eventsService.getFilters();
    }

    @Override
    public void onResponse(List<Config.EventType> filters) {
        view.showFilters(filters);
    }

    @Override
    public void onFailure(int errorCode, String message) {
        // The error code and message are not used; the view only shows its generic error row.
        view.showError();
    }

    @Override
    public void onTapFilter(Config.EventType filter) {
        view.goToEventsWithFilter(filter);
    }

    @Override
    public void onDestroy() {
        // After this the presenter must not be used again: onStart would dereference a null
        // service, and the callbacks a null view.
        view = null;
        eventsService.detachListener(this);
        eventsService = null;
    }
}

/*
 * Pages events from EventsService and reports the results to an EventsListView. The constructor
 * registers it as the service's listener, getPage starts a request, and the service answers
 * through onResponse or onFailure. lastPageHit, taken from the latest response, blocks requests
 * for pages after the first until page 1 is asked for again. For example, if page 4 returns
 * lastPage=true, getPage(5) returns without calling the service.
 */
package uk.co.evlafen.android.main.event.list;

import android.support.annotation.Nullable;

import java.util.List;
import java.util.Set;

import uk.co.evlafen.android.main.event.EventsService;
import uk.co.evlafen.android.models.Config;
import uk.co.evlafen.android.models.Event;
import uk.co.evlafen.android.models.EventLocation;

class EventsListPresenterImpl implements EventsListPresenter,
    EventsService.EventsServiceListListener {

  private EventsListView view;
  private EventsService eventsService;
  /**
   * Reset only by a page 1 request and set from each response.
   */
  private boolean lastPageHit;

  EventsListPresenterImpl(EventsListView view,
      EventsService eventsService) {
    this.view = view;
    this.eventsService = eventsService;
    eventsService.attachListener(this);
  }

  /**
   * Page 1 clears the view and shows the full-page loader; later pages show the item loader
   * instead. Page 1 is always sent, even after the last page.
   */
  @Override
  public void getPage(int page, @Nullable EventLocation location, Set<Config.EventType> filters) {
    if (page == 1) {
      view.clear();
      view.showPageLoader();
      lastPageHit = false;
    } else {
      if (lastPageHit) {
        return;
      }
      view.showItemLoader();
    }
    eventsService.getPage(page, location, filters);
  }

  @Override
  public void onClickEvent(Event event) {
    view.goToEvent(event);
  }

  /**
   * No other method may be called after this, because view and service are cleared. The listener
   * is detached first, so responses that arrive later no longer reach this presenter.
   */
  @Override
  public void onDestroy() {
    eventsService.detachListener(this);
    eventsService = null;
    view = null;
  }

  /**
   * Both loaders are hidden whichever one was shown, and lastPageHit is updated only after the
   * events are handed to the view.
   */
  @Override
  public void onResponse(List<Event> events, boolean lastPage, int page) {
    view.hidePageLoader();
    view.hideItemLoader();
    view.showEvents(events, lastPage, page);
    lastPageHit = lastPage;
  }

  /**
   * The view's error state also stops the fragment's endless scrolling until a retry.
   */
  @Override
  public void onFailure(int errorCode, String errorMessage) {
    view.showError();
  }
}

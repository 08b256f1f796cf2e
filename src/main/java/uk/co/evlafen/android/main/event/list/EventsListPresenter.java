/*
 * Contract the fragment uses to request pages of events for a location and a set of types, to
 * report a tapped event and to release the presenter.
 */
package uk.co.evlafen.android.main.event.list;

import android.support.annotation.Nullable;

import java.util.Set;

import uk.co.evlafen.android.models.Config;
import uk.co.evlafen.android.models.Event;
import uk.co.evlafen.android.models.EventLocation;

interface EventsListPresenter {

    /**
     * A null location means the request has no location filter.
     */
    void getPage(int page, @Nullable EventLocation location, Set<Config.EventType> filters);

    void onClickEvent(Event event);

    void onDestroy();
}

/*
 * Lifecycle and tap callbacks the filter screen sends to its presenter.
 */
package uk.co.evlafen.android.main.event.filter;

import uk.co.evlafen.android.models.Config;

public interface EventsFilterPresenter {
    void onStart();
    void onTapFilter(Config.EventType filter);
    void onDestroy();
}

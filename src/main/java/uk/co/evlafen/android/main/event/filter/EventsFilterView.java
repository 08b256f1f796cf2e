/*
 * Requests the filter presenter makes of its screen: list filters, show an error, or open events
 * for one filter.
 */
package uk.co.evlafen.android.main.event.filter;

import java.util.List;

import uk.co.evlafen.android.models.Config;

interface EventsFilterView {
    void showFilters(List<Config.EventType> filters);
    void showError();
    void goToEventsWithFilter(Config.EventType filter);
}

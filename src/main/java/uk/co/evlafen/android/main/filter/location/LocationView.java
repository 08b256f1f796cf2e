/*
 * Operations through which LocationPresenterImpl updates the location screen, one for each state
 * it can show, plus selecting a chosen location.
 */
package uk.co.evlafen.android.main.filter.location;

import java.util.List;

import uk.co.evlafen.android.models.EventLocation;

interface LocationView {
    void selectLocation(EventLocation selectedLocation);

    void showInitialList(List<EventLocation> locations);

    void showSearchResults(List<EventLocation> locations);

    void showLocationPermissionPrompt();

    void showCurrentLocation();

    void showConnectionError();

    void showLocationDeniedState();
}

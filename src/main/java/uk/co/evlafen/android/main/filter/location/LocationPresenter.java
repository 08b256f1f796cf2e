/*
 * Logic behind the place picker. It receives lifecycle calls, search queries (null when empty),
 * row taps, current-place requests, and permission or connection outcomes.
 */
package uk.co.evlafen.android.main.filter.location;

import android.support.annotation.Nullable;

import uk.co.evlafen.android.models.EventLocation;

interface LocationPresenter {
    void onStart();

    void onSearch(@Nullable String query);

    void onLocationSelected(EventLocation location);

    void onRequestCurrentLocation();

    void onLocationFailed();

    void onDestroy();

    void onLocationPermissionGiven();

    void onLocationPermissionDenied();
}

/*
 * Drives the location picker by filling the view with default locations, passing permission and
 * failure events to it, and turning a search query into a list of EventLocations through two
 * chained Places lookups. onSearch calls queryGeoDataApi, which requests autocomplete predictions
 * and keeps each prediction's id and display name. It then posts to the starting thread a
 * getPlaces call that fetches coordinates for those ids and hands the combined list back through
 * the callbacks. The view field is shared by every method and becomes null after onDestroy.
 */
package uk.co.evlafen.android.main.filter.location;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import uk.co.evlafen.android.models.EventLocation;
import uk.co.evlafen.android.models.GeoPoint;

class LocationPresenterImpl implements LocationPresenter {

    /**
     * Set by the constructor and cleared by onDestroy; only the search result callback checks it
     * for null.
     */
    private LocationView view;
    /**
     * Passed to both Places requests; this class neither connects nor disconnects it.
     */
    private GoogleApiClient googleApiClient;

    LocationPresenterImpl(LocationView view, GoogleApiClient googleApiClient) {
        this.view = view;
        this.googleApiClient = googleApiClient;
    }

    @Override
    public void onStart() {
        view.showInitialList(EventLocation.getDefaultLocations());
    }

    @Override
    public void onRequestCurrentLocation() {
        view.showLocationPermissionPrompt();
    }

    @Override
    public void onLocationPermissionGiven() {
        view.showCurrentLocation();
    }

    @Override
    public void onLocationPermissionDenied() {
        view.showLocationDeniedState();
    }

    @Override
    public void onLocationFailed() {
        view.showConnectionError();
    }

    @Override
    public void onSearch(String query) {
        // A null query returns the view to the default list instead of searching; an empty string
        // is still sent to the Places lookup.
        if (query == null) {
            view.showInitialList(EventLocation.getDefaultLocations());
        } else {
            // The results reach the view asynchronously. They may be null when nothing matched
            // (see getPlaces), and are dropped when onDestroy has cleared the view.
            queryGeoDataApi(query, new GetLocationsCallback() {
                @Override public void complete(List<EventLocation> locations) {
                    if (view != null) view.showSearchResults(locations);
                }
            });
        }
    }

    @Override
    public void onLocationSelected(EventLocation eventLocation) {
        view.selectLocation(eventLocation);
    }

    @Override
    public void onDestroy() {
        // After this the view is null. A late search callback is dropped; any other view call made
        // by this presenter afterwards would fail.
        view = null;
    }

    private void queryGeoDataApi(String query, final GetLocationsCallback callback) {

        // Created on the thread that calls onSearch, so the post below runs getPlaces, and through
        // it the view callback, on that thread's looper; that thread must have a Looper.
        final Handler originalThreadHandler = new Handler();

        // Bounds span latitudes -89 to 89 and longitudes -179 to 179, so the query is not tied to
        // a small area.
        LatLngBounds bounds = new LatLngBounds(new LatLng(-89, -179),
            new LatLng(89, 179));

        int filter = 1007;

        AutocompleteFilter autocompleteFilter = new AutocompleteFilter.Builder()
            .setTypeFilter(filter)
            .build();
        PendingResult<AutocompletePredictionBuffer> result = Places.GeoDataApi.getAutocompletePredictions(googleApiClient,
            query,
            bounds,
            autocompleteFilter);
        result.setResultCallback(new ResultCallback<AutocompletePredictionBuffer>() {
            @Override public void onResult(@NonNull AutocompletePredictionBuffer autocompletePredictions) {
                Log.d("GOOGLE PLACES", "onResult: " + autocompletePredictions.getStatus().toString());
                // placeIds and names are filled in step, so index i of each refers to the same
                // prediction; getPlaces relies on this to name each place.
                List<String> placeIds = new ArrayList<>();
                final List<String> names = new ArrayList<>();

                for (AutocompletePrediction autocompletePrediction : autocompletePredictions) {

                    placeIds.add(autocompletePrediction.getPlaceId());

                    // The display name is the primary and secondary text joined by a comma, for
                    // example "Leeds" and "UK" give "Leeds, UK".
                    String name = autocompletePrediction.getPrimaryText(null).toString()
                        + ", "
                        + autocompletePrediction.getSecondaryText(null).toString();

                    names.add(name);
                }

                // The ids are copied out before the release below, because the predictions must
                // not be read once their buffer is released.
                final String[] convertedPlaceIds = placeIds.toArray(new String[placeIds.size()]);

                autocompletePredictions.release();

                originalThreadHandler.post(new Runnable() {
                    @Override public void run() {
                        getPlaces(new GetPlaceCallback() {
                            @Override public void complete(List<EventLocation> locations) {
                                callback.complete(locations);
                            }
                        }, names, convertedPlaceIds);
                    }
                });
            }
        });
    }

    private void getPlaces(final GetPlaceCallback callback, final List<String> names, String... placeIds) {
        if (placeIds == null || placeIds.length == 0) {
            callback.complete(null);
            return;
        }
        PendingResult<PlaceBuffer> result = Places.GeoDataApi
            .getPlaceById(googleApiClient, placeIds);
        result.setResultCallback(new ResultCallback<PlaceBuffer>() {
            @Override public void onResult(@NonNull PlaceBuffer places) {
                List<EventLocation> locations = new ArrayList<>();
                // i walks names in the order the buffer yields places, so the i-th place takes the
                // i-th prediction's name rather than its own.
                int i = 0;
                for (Place place : places) {
                    EventLocation eventLocation = new EventLocation();
                    eventLocation.name = names.get(i);
                    GeoPoint geoPoint = new GeoPoint();
                    geoPoint.latitude = place.getLatLng().latitude;
                    geoPoint.longitude = place.getLatLng().longitude;
                    eventLocation.location = geoPoint;

                    locations.add(eventLocation);
                    i++;
                }
                // Released after the coordinates are copied into new GeoPoints, so the returned
                // list holds no reference into the buffer.
                places.release();
                callback.complete(locations);
            }
        });
    }

    /**
     * Receives the EventLocations built in getPlaces; queryGeoDataApi forwards them unchanged to a
     * GetLocationsCallback.
     */
    interface GetPlaceCallback {
        void complete(List<EventLocation> locations);
    }

    /**
     * Receives search results for onSearch, which passes them to the view only if it is still set.
     */
    interface GetLocationsCallback {
        void complete(List<EventLocation> locations);
    }
}

// Stand-in for Google Play services (com.google.android.gms, play-services-places), which is not served here.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * Autocomplete and place details, answered from the gazetteer. A client that is not connected
 * with GEO_DATA_API gets empty results (and, for autocomplete, a failure status).
 */
public class GeoDataApi {

    GeoDataApi() {
    }

    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient client,
            String query, LatLngBounds bounds, AutocompleteFilter filter) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        Status status;
        if (client.hasConnectedApi(Places.GEO_DATA_API)) {
            for (Place place : Gazetteer.autocomplete(query, bounds)) {
                predictions.add(new AutocompletePrediction(place));
            }
            status = new Status(Status.SUCCESS, "SUCCESS");
        } else {
            status = new Status(Places.NOT_CONNECTED, "client not connected with " + Places.GEO_DATA_API);
        }
        return new PendingResult<>(new AutocompletePredictionBuffer(status, predictions));
    }

    public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
        List<Place> places = new ArrayList<>();
        if (client.hasConnectedApi(Places.GEO_DATA_API)) {
            for (String id : placeIds) {
                Place place = Gazetteer.byId(id);
                if (place != null) places.add(place);
            }
        }
        return new PendingResult<>(new PlaceBuffer(places));
    }
}

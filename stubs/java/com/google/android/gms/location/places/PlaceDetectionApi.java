// Stand-in for Google Play services (com.google.android.gms, play-services-places), which is not served here.
package com.google.android.gms.location.places;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The current place: the gazetteer entry nearest the newest last known location of the enabled
 * location providers (needs the location permission). No fix, no permission, no entry within
 * 50 km, or a client not connected with PLACE_DETECTION_API give an empty buffer.
 */
public class PlaceDetectionApi {

    PlaceDetectionApi() {
    }

    /**
     * @param filter not used: every gazetteer entry may be the current place.
     */
    public PendingResult<PlaceLikelihoodBuffer> getCurrentPlace(GoogleApiClient client, Object filter) {
        List<PlaceLikelihood> likelihoods = new ArrayList<>();
        Location fix = client.hasConnectedApi(Places.PLACE_DETECTION_API) ? lastKnownLocation(client.getContext()) : null;
        if (fix != null) {
            Place place = Gazetteer.nearest(fix.getLatitude(), fix.getLongitude());
            if (place != null) likelihoods.add(new PlaceLikelihood(place));
        }
        return new PendingResult<>(new PlaceLikelihoodBuffer(likelihoods));
    }

    private static Location lastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return newest;
    }
}

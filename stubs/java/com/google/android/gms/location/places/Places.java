// Stand-in for Google Play services (com.google.android.gms, play-services-places), which is not served here.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;

/**
 * Entry point of the stand-in Places API, which answers from the gazetteer file (see Gazetteer).
 */
public final class Places {

    public static final Api GEO_DATA_API = new Api("Places.GEO_DATA_API");
    public static final Api PLACE_DETECTION_API = new Api("Places.PLACE_DETECTION_API");

    public static final GeoDataApi GeoDataApi = new GeoDataApi();
    public static final PlaceDetectionApi PlaceDetectionApi = new PlaceDetectionApi();

    /** Status code of a request made through a client that is not connected with the API. */
    static final int NOT_CONNECTED = 4;

    private Places() {
    }

    /**
     * Stand-in only: whether the gazetteer can be read, which is what "connected" means here.
     */
    public static boolean isServiceAvailable() {
        return Gazetteer.places() != null;
    }
}

// Stand-in for Google Play services (com.google.android.gms, play-services-places), which is not served here.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/**
 * One gazetteer entry.
 */
public class Place {

    final String id;
    final String name;
    final String address;
    private final LatLng latLng;

    Place(String id, String name, String address, LatLng latLng) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}

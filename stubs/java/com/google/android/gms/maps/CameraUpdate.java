// Stand-in for Google Play services (com.google.android.gms, play-services-maps), which is not served here.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * A camera move: a new target and zoom level (see CameraUpdateFactory).
 */
public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}

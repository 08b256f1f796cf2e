// Stand-in for Google Play services (com.google.android.gms, play-services-maps), which is not served here.
package com.google.android.gms.maps;

/**
 * Told when a MapFragment's GoogleMap can be used.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}

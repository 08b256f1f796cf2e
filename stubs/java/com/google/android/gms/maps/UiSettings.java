// Stand-in for Google Play services (com.google.android.gms, play-services-maps), which is not served here.
package com.google.android.gms.maps;

/**
 * The map's gesture settings. The stand-in's map is a static placeholder that takes no gestures,
 * so there is nothing to switch.
 */
public final class UiSettings {

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }
}

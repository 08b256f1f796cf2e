// Stand-in for Google Play services (com.google.android.gms, play-services-maps), which is not served here.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of one MapFragment. No tiles are drawn: it keeps its markers and camera, and its
 * placeholder view says where the camera is and how many markers there are.
 */
public final class GoogleMap {

    private final UiSettings uiSettings = new UiSettings();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private LatLng cameraTarget = new LatLng(0, 0);
    private float cameraZoom;
    private TextView view;

    GoogleMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * No indoor floor plans are drawn either way.
     */
    public void setIndoorEnabled(boolean enabled) {
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        showState();
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
        showState();
    }

    /**
     * Sets the placeholder view that shows this map's state (null when the fragment has no view).
     */
    void setView(TextView view) {
        this.view = view;
        showState();
    }

    private void showState() {
        if (view != null) {
            view.setText("Map at " + cameraTarget + ", zoom " + cameraZoom + ", " + markers.size() + " marker(s)");
        }
    }
}

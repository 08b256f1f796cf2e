// Stand-in for Google Play services (com.google.android.gms, play-services-maps), which is not served here.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A framework fragment (for a <fragment> tag) holding one GoogleMap. Its view is a plain
 * placeholder text naming the map's camera target and marker count.
 */
public class MapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView placeholder = new TextView(inflater.getContext());
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(0xFFE8E6E1);
        map.setView(placeholder);
        return placeholder;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        map.setView(null);
    }

    /**
     * Hands the map to the callback later, on the main looper.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                callback.onMapReady(map);
            }
        });
    }
}

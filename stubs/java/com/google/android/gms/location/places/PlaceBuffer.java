// Stand-in for Google Play services (com.google.android.gms, play-services-places), which is not served here.
package com.google.android.gms.location.places;

import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.List;

/**
 * Places found by id, in the order of the ids asked for (unknown ids are left out).
 */
public class PlaceBuffer extends AbstractDataBuffer<Place> {

    PlaceBuffer(List<Place> places) {
        super(places);
    }
}

// Stand-in for Google Play services (com.google.android.gms, play-services-places), which is not served here.
package com.google.android.gms.location.places;

import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.List;

/**
 * Where the device may be: at most one entry, the gazetteer place nearest its last known location.
 */
public class PlaceLikelihoodBuffer extends AbstractDataBuffer<PlaceLikelihood> {

    PlaceLikelihoodBuffer(List<PlaceLikelihood> likelihoods) {
        super(likelihoods);
    }
}

// Stand-in for Google Play services (com.google.android.gms, play-services-places), which is not served here.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.List;

/**
 * Autocomplete predictions, best first, with the status of the request.
 */
public class AutocompletePredictionBuffer extends AbstractDataBuffer<AutocompletePrediction> {

    private final Status status;

    AutocompletePredictionBuffer(Status status, List<AutocompletePrediction> predictions) {
        super(predictions);
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}

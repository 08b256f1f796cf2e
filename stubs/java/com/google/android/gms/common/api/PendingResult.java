// Stand-in for Google Play services (com.google.android.gms, play-services-base), which is not served here.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/**
 * A result computed when the request was made and handed to its callback later, posted to the
 * main looper like the real API does (under Robolectric: idle the main looper to receive it).
 */
public class PendingResult<R> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(final ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                callback.onResult(result);
            }
        });
    }
}

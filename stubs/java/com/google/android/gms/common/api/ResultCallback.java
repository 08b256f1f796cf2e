// Stand-in for Google Play services (com.google.android.gms, play-services-base), which is not served here.
package com.google.android.gms.common.api;

import android.support.annotation.NonNull;

/**
 * Receives the result of a PendingResult on the main thread.
 */
public interface ResultCallback<R> {
    void onResult(@NonNull R result);
}

// Stand-in for Google Play services (com.google.android.gms, play-services-base), which is not served here.
package com.google.android.gms.common;

/**
 * Why a GoogleApiClient could not connect. The stand-in reports only SERVICE_MISSING: its
 * "service" is the gazetteer data file, and that file could not be read.
 */
public class ConnectionResult {

    public static final int SERVICE_MISSING = 1;

    public ConnectionResult(int errorCode) {
    }
}

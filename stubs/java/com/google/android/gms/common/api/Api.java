// Stand-in for Google Play services (com.google.android.gms, play-services-base), which is not served here.
package com.google.android.gms.common.api;

/**
 * Names one API a GoogleApiClient may be built with (see GoogleApiClient.Builder.addApi).
 */
public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override public String toString() {
        return name;
    }
}

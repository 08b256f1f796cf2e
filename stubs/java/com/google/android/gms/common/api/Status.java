// Stand-in for Google Play services (com.google.android.gms, play-services-base), which is not served here.
package com.google.android.gms.common.api;

/**
 * Outcome of one request: 0 is success; any other code comes with a message saying what failed.
 */
public final class Status {

    public static final int SUCCESS = 0;

    private final int statusCode;
    private final String message;

    public Status(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    @Override public String toString() {
        return "Status{statusCode=" + statusCode + ", message=" + message + "}";
    }
}

// Stand-in for Google Play services (com.google.android.gms, play-services-base), which is not served here.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.places.Places;

import java.util.HashSet;
import java.util.Set;

/**
 * Client for the APIs it was built with. There is no Play services app here: the stand-in
 * Places API answers from the gazetteer file, so the client is connected when that file can be
 * read; otherwise an auto-managed client reports SERVICE_MISSING to its failure listener.
 */
public class GoogleApiClient {

    public interface OnConnectionFailedListener {
        void onConnectionFailed(@NonNull ConnectionResult connectionResult);
    }

    private final Context context;
    private final Set<Api> apis;
    private final boolean connected;

    private GoogleApiClient(Context context, Set<Api> apis) {
        this.context = context;
        this.apis = apis;
        this.connected = Places.isServiceAvailable();
    }

    public Context getContext() {
        return context;
    }

    /**
     * True when the client was built with this API and is connected.
     */
    public boolean hasConnectedApi(Api api) {
        return connected && apis.contains(api);
    }

    public static final class Builder {

        private final Context context;
        private final Set<Api> apis = new HashSet<>();
        private OnConnectionFailedListener failedListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            failedListener = listener;
            return this;
        }

        /**
         * Builds and connects the client. A failed connection is posted to the listener given to
         * enableAutoManage.
         */
        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClient(context, apis);
            final OnConnectionFailedListener listener = failedListener;
            if (!client.connected && listener != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override public void run() {
                        listener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
                    }
                });
            }
            return client;
        }
    }
}

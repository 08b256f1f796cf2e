package uk.co.evlafen.android.common.customTabs;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.customtabs.CustomTabsSession;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Keeps the connection to the Custom Tabs service of the default browser, and opens URLs in a
 * custom tab, or in the browser when no browser offers that service.
 */
public class CustomTabActivityHelper implements ServiceConnectionCallback {

    private CustomTabsSession customTabsSession;
    private CustomTabsClient client;
    private CustomTabsServiceConnection connection;
    private ConnectionCallback connectionCallback;

    /**
     * Opens the uri in a custom tab. Without a Custom Tabs service the fallback is used, or, when
     * it is null, an ACTION_VIEW intent.
     */
    public static void openCustomTab(Activity activity,
                                     CustomTabsIntent customTabsIntent,
                                     Uri uri,
                                     CustomTabFallback fallback) {
        String packageName = CustomTabsClient.getPackageName(activity, null);

        if (packageName == null) {
            if (fallback != null) {
                fallback.openUri(activity, uri);
            } else {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } else {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }

    /**
     * Unbinds the activity from the service. Does nothing when it was never bound.
     */
    public void unbindCustomTabsService(Activity activity) {
        if (connection == null) return;
        activity.unbindService(connection);
        client = null;
        customTabsSession = null;
        connection = null;
    }

    /**
     * A session exists only while the service is connected; otherwise this is null, which the
     * CustomTabsIntent.Builder accepts.
     */
    public CustomTabsSession getSession() {
        if (client == null) {
            customTabsSession = null;
        } else if (customTabsSession == null) {
            customTabsSession = client.newSession(null);
        }
        return customTabsSession;
    }

    public void setConnectionCallback(ConnectionCallback connectionCallback) {
        this.connectionCallback = connectionCallback;
    }

    /**
     * Binds the activity to the service when a browser offers it. Safe to call again while bound.
     */
    public void bindCustomTabsService(Activity activity) {
        if (client != null || connection != null) return;

        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) return;

        connection = new ServiceConnection(this);
        if (!CustomTabsClient.bindCustomTabsService(activity, packageName, connection)) {
            connection = null;
        }
    }

    /**
     * Tells the browser the uri may be opened soon. False when there is no session.
     */
    public boolean mayLaunchUrl(Uri uri, Bundle extras, List<Bundle> otherLikelyBundles) {
        if (client == null) return false;

        CustomTabsSession session = getSession();
        return session != null && session.mayLaunchUrl(uri, extras, otherLikelyBundles);
    }

    @Override
    public void onServiceConnected(CustomTabsClient client) {
        this.client = client;
        this.client.warmup(0L);
        if (connectionCallback != null) connectionCallback.onCustomTabsConnected();
    }

    @Override
    public void onServiceDisconnected() {
        client = null;
        customTabsSession = null;
        if (connectionCallback != null) connectionCallback.onCustomTabsDisconnected();
    }

    /**
     * Told when the service connects and disconnects.
     */
    public interface ConnectionCallback {
        void onCustomTabsConnected();

        void onCustomTabsDisconnected();
    }

    /**
     * Opens the uri some other way when no Custom Tabs service is there.
     */
    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }

    /**
     * Holds the callback weakly, so a connection the system keeps does not keep the helper alive.
     */
    private static class ServiceConnection extends CustomTabsServiceConnection {
        private final WeakReference<ServiceConnectionCallback> callback;

        ServiceConnection(ServiceConnectionCallback callback) {
            this.callback = new WeakReference<>(callback);
        }

        @Override
        public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
            ServiceConnectionCallback connectionCallback = callback.get();
            if (connectionCallback != null) connectionCallback.onServiceConnected(client);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            ServiceConnectionCallback connectionCallback = callback.get();
            if (connectionCallback != null) connectionCallback.onServiceDisconnected();
        }
    }
}

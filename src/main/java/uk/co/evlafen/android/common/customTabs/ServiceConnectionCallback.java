/*
 * Declares two callbacks: one receives a connected CustomTabsClient, the other reports that the
 * connection ended.
 */
package uk.co.evlafen.android.common.customTabs;

import android.support.customtabs.CustomTabsClient;

public interface ServiceConnectionCallback {
    void onServiceConnected(CustomTabsClient client);
    void onServiceDisconnected();
}

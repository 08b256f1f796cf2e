/*
 * Callback that the discovery fragments invoke when their error row is tapped.
 */
package uk.co.evlafen.android.main.discovery.subviews;

public interface RetryListener {
    void retry();
}

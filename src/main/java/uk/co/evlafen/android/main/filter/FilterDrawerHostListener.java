/*
 * Calls to the host to open location search and toggle full screen.
 */
package uk.co.evlafen.android.main.filter;

public interface FilterDrawerHostListener {
    void startLocationActivity();

    void goFullScreen();

    void exitFullScreen();
}

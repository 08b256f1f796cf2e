/*
 * Calls the account view makes for lifecycle events and link taps.
 */
package uk.co.evlafen.android.main.account;

public interface AccountPresenter {

    void onStart();
    void onDestroy();

    void onLinkSelect(String url);
}

/*
 * Callbacks the flyer screen forwards to its presenter.
 */
package uk.co.evlafen.android.main.event.details.flyer;

interface FlyerPresenter {
    void onReceiveFlyerUrl(String flyerUrl);
    void onClickClose();
    void onDestroy();
}

/*
 * Passes the flyer URL and close taps straight back to the view. Because onDestroy nulls the view,
 * neither forwarding method may run after it.
 */
package uk.co.evlafen.android.main.event.details.flyer;

class FlyerPresenterImpl implements FlyerPresenter {

    private FlyerView view;

    FlyerPresenterImpl(FlyerView view) {
        this.view = view;
    }

    @Override public void onReceiveFlyerUrl(String flyerUrl) {
        view.showFlyerImage(flyerUrl);
    }

    @Override public void onClickClose() {
        view.close();
    }

    @Override public void onDestroy() {
        this.view = null;
    }
}

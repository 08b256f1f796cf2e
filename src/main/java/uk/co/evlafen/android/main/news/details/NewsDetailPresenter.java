/*
 * Actions the article detail screen forwards: received JSON, call-to-action taps, sharing and
 * teardown.
 */
package uk.co.evlafen.android.main.news.details;

interface NewsDetailPresenter {

    void onReceiveNewsJson(String newsJson);

    void onClickCallToAction(String callToActionLink);

    void onShare();

    void onDestroy();
}

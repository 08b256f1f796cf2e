/*
 * Actions a flyer presenter asks its screen to perform.
 */
package uk.co.evlafen.android.main.event.details.flyer;

interface FlyerView {
    void showFlyerImage(String imageUrl);
    void close();
}

/*
 * Declares what the event detail presenter asks its screen to do. It fills each section and
 * expands the details and age restrictions. It also opens the flyer fullscreen, directions,
 * sharing or purchase, and shows, hides or toggles the share and buy buttons.
 */
package uk.co.evlafen.android.main.event.details;

import android.support.annotation.Nullable;

import uk.co.evlafen.android.models.GeoPoint;
import uk.co.evlafen.android.models.Image;

interface EventDetailView {
  void showHeaderImage(@Nullable Image image);
  
  void showShortDate(String shortInfo);
  
  void showName(String formattedName);
  
  void showLocation(String locationName, String fullAddress, GeoPoint location);
  
  void showOpeningTime(String openingTime, String lastEntryTime);
  
  void showClosingTime(String closingTime);
  
  void showEventDetailsIntro(String description);
  
  /**
   * hasMore is true only when the text was shortened to fit the intro.
   */
  void showAgeRestrictionsIntro(String ageRestrictions, boolean hasMore);
  
  void showFlyerThumbnail(String flyerImage);
  
  void showEventDetailsExpanded(String description);
  
  void showAgeRestrictionsExpanded(String ageRestrictions);
  
  void showFlyerFullscreen(String flyerImage);
  
  void showDirections(double latitude, double longitude);
  
  /**
   * url may be null. The presenter shows the share and buy buttons only when the matching URL is
   * non-null.
   */
  void beginSharingAction(@Nullable String url);
  
  void beginPurchaseAction(@Nullable String url);
  
  void showBuyTickets(boolean hasPurchaseUrl);
  
  void showShare(boolean hasShareUrl);
  
  void setUrlThatMayBeLaunched(@Nullable String url);
  
  void setBuyButtonEnabled();
  
  void setBuyButtonDisabled();
}

/*
 * Shows one event on the detail screen. onReceiveEventJson parses the event with Gson, stores it,
 * and pushes each field to the view. Every tap handler then reads that stored event, so the JSON
 * must arrive before any tap, or event is null. onDestroy drops the view, after which no other
 * method may be called.
 */
package uk.co.evlafen.android.main.event.details;

import android.support.annotation.NonNull;

import com.google.gson.Gson;

import uk.co.evlafen.android.models.Event;

public class EventDetailPresenterImpl implements EventDetailPresenter {
  private static final String SCENE_URL = "http://www.events.example/scenes";
  /**
   * This is the number of characters of the age restriction text kept in the intro before "..." is
   * added.
   */
  private static final int AGE_RESTRICTIONS_LENGTH = 50;
  
  private EventDetailView view;
  
  private Event event;
  
  EventDetailPresenterImpl(@NonNull EventDetailView view) {
    this.view = view;
  }
  
  @Override
  public void onReceiveEventId(int eventId) {
  }
  
  @Override
  public void onReceiveEventJson(String eventJson) {
    Gson gson = new Gson();
    // Each call replaces the stored event and redraws every section.
    event = gson.fromJson(eventJson, Event.class);
    showEventDetails();
  }
  
  private void showEventDetails() {
    view.showHeaderImage(event.getImage());
    view.showShortDate(event.getFullDisplayDate());
    view.showName(event.getFormattedName());
    view.showOpeningTime(event.getOpeningTime(), event.getLastEntryTime());
    view.showEventDetailsIntro(event.description);
    ShortAgeRestrictionResponse shortAgeRestrictions = getShortAgeRestrictions();
    view.showAgeRestrictionsIntro(shortAgeRestrictions.ageRestriction, shortAgeRestrictions.hasMoreAgeRestriction);
    view.showFlyerThumbnail(event.flyerImage);
    view.showLocation(event.getLocationName(), event.getFullAddress(), event.location);
    // The share and buy buttons are shown only when their URLs are non-null. The purchase URL is
    // also given to the view as the one that may be launched.
    view.showShare(event.shareUrl != null);
    view.showBuyTickets(event.purchaseUrl != null);
    view.setUrlThatMayBeLaunched(event.purchaseUrl);
  }
  
  @NonNull
  private ShortAgeRestrictionResponse getShortAgeRestrictions() {
    ShortAgeRestrictionResponse shortAgeRestrictions;
    if (event.ageRestrictions == null) {
      shortAgeRestrictions = new ShortAgeRestrictionResponse("No age restrictions", false);
    } else if (event.ageRestrictions.length() > AGE_RESTRICTIONS_LENGTH) {
      shortAgeRestrictions = new ShortAgeRestrictionResponse(event.ageRestrictions.substring(0, AGE_RESTRICTIONS_LENGTH) + "...", true);
    } else {
      shortAgeRestrictions = new ShortAgeRestrictionResponse(event.ageRestrictions, false);
    }
    return shortAgeRestrictions;
  }
  
  @Override
  public void onTapViewClosingTime() {
    view.showClosingTime(event.getClosingTime());
  }
  
  @Override
  public void onTapViewOpeningTime() {
    view.showOpeningTime(event.getOpeningTime(), event.getLastEntryTime());
    
  }
  
  @Override
  public void onTapViewMoreEventDetails() {
    view.showEventDetailsExpanded(event.description);
  }
  
  @Override
  public void onTapViewMoreAgeRestrictions() {
    view.showAgeRestrictionsExpanded(event.ageRestrictions);
  }
  
  @Override
  public void onSelectFlyer() {
    view.showFlyerFullscreen(event.flyerImage);
  }
  
  @Override
  public void onTapGetDirections() {
    // This needs event.location to be non-null.
    view.showDirections(event.location.latitude, event.location.longitude);
  }
  
  @Override
  public void onTapShare() {
    view.beginSharingAction(event.shareUrl);
  }
  
  @Override
  public void onTapBuyTickets() {
    view.beginPurchaseAction(event.purchaseUrl);
  }
  
  @Override
  public void onDestroy() {
    view = null;
  }
  
  @Override
  public void onCustomTabsConnected() {
    // The buy button follows the custom tabs connection: it is enabled when the connection is made
    // and disabled when it is lost.
    view.setBuyButtonEnabled();
  }
  
  @Override
  public void onCustomTabsDisconnected() {
    view.setBuyButtonDisabled();
  }
  
  /**
   * This holds the intro text and whether it was shortened, so the view knows to offer an expanded
   * version.
   */
  private static class ShortAgeRestrictionResponse {
    private String ageRestriction;
    private boolean hasMoreAgeRestriction;
    
    private ShortAgeRestrictionResponse(String ageRestriction, boolean hasMoreAgeRestriction) {
      this.ageRestriction = ageRestriction;
      this.hasMoreAgeRestriction = hasMoreAgeRestriction;
    }
  }
}

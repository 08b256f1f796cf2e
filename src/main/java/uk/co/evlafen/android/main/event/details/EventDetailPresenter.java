/*
 * Declares the calls the event detail screen makes to its presenter: the event to show, taps on
 * each section and button, custom-tab connection changes, and teardown.
 */
package uk.co.evlafen.android.main.event.details;

interface EventDetailPresenter {
  void onReceiveEventId(int eventId);
  
  void onReceiveEventJson(String eventJson);
  
  void onTapViewClosingTime();
  
  void onTapViewOpeningTime();
  
  void onTapViewMoreEventDetails();
  
  void onTapViewMoreAgeRestrictions();
  
  void onSelectFlyer();
  
  void onTapGetDirections();
  
  void onTapShare();
  
  void onTapBuyTickets();
  
  void onDestroy();
  
  void onCustomTabsConnected();
  
  void onCustomTabsDisconnected();
}

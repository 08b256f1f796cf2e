/*
 * Declares an asynchronous source of event data. Every request method returns nothing, so results
 * arrive only through listeners, and each request type has its own listener type. A listener must
 * be attached before a request is made in order to hear its result, and it should be detached when
 * no longer needed. Each listener type has a success callback and a failure callback that carries
 * an error code and a message.
 */
package uk.co.evlafen.android.main.event;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;
import java.util.Set;

import uk.co.evlafen.android.models.Config;
import uk.co.evlafen.android.models.Event;
import uk.co.evlafen.android.models.EventLocation;

public interface EventsService {
  void attachListener(@NonNull EventsServiceListListener listener);
  
  void attachListener(@NonNull EventsServiceItemListener listener);
  
  void attachListener(@NonNull EventsServiceFilterListListener listener);
  
  void detachListener(@NonNull EventsServiceListListener listener);
  
  void detachListener(@NonNull EventsServiceItemListener listener);
  
  void detachListener(@NonNull EventsServiceFilterListListener listener);
  
  /**
   * location may be null, meaning no location is sent. eventFilters must not be null but may be
   * empty.
   */
  void getPage(int nextPage, @Nullable EventLocation location, @NonNull Set<Config.EventType> eventFilters);
  
  void getEvent(int id);
  
  void getFilters();
  
  interface EventsServiceListListener {
    /**
     * page is the page number reported back with this batch, and lastPage says that the batch came
     * back empty, so no further page exists.
     */
    void onResponse(@NonNull List<Event> events, boolean lastPage, int page);
    
    /**
     * errorCode and error describe why the batch could not be fetched.
     */
    void onFailure(int errorCode, String error);
  }
  
  interface EventsServiceItemListener {
    void onResponse(@NonNull Event event);
    
    void onFailure(int errorCode, String error);
  }
  
  interface EventsServiceFilterListListener {
    void onResponse(@NonNull List<Config.EventType> eventTypes);
    
    void onFailure(int errorCode, String error);
  }
}

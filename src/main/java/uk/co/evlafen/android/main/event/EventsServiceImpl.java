/*
 * Fetches event pages and filter types from an API service and a config service, then fans each
 * result out to every listener registered for that kind of request. The three listener lists are
 * shared by all requests. Each callback walks the list as it stands when the result arrives, not
 * as it stood when the request was made. Failures carry the code -1 and a fixed message.
 */
package uk.co.evlafen.android.main.event;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import uk.co.evlafen.android.models.Config;
import uk.co.evlafen.android.models.Event;
import uk.co.evlafen.android.models.EventLocation;
import uk.co.evlafen.android.models.GeoPoint;
import uk.co.evlafen.android.services.ConfigService;
import uk.co.evlafen.android.services.api.ApiService;

public class EventsServiceImpl implements EventsService {
  
  private final ApiService apiService;
  /**
   * These are plain ArrayLists, so attaching the same listener twice makes it receive each result
   * twice, and one detach call removes only one of those entries.
   */
  private final List<EventsServiceListListener> listListeners;
  private final List<EventsServiceItemListener> itemListeners;
  private final List<EventsServiceFilterListListener> filterListeners;
  private final ConfigService configService;
  
  public EventsServiceImpl(ApiService apiService, ConfigService configService) {
    this.apiService = apiService;
    this.configService = configService;
    listListeners = new ArrayList<>();
    itemListeners = new ArrayList<>();
    filterListeners = new ArrayList<>();
  }
  
  @Override
  public void attachListener(@NonNull EventsServiceListListener listener) {
    listListeners.add(listener);
  }
  
  @Override
  public void attachListener(@NonNull EventsServiceItemListener listener) {
    itemListeners.add(listener);
  }
  
  @Override
  public void attachListener(@NonNull EventsServiceFilterListListener listener) {
    filterListeners.add(listener);
  }
  
  @Override
  public void detachListener(@NonNull EventsServiceListListener listener) {
    listListeners.remove(listener);
  }
  
  @Override
  public void detachListener(@NonNull EventsServiceItemListener listener) {
    itemListeners.remove(listener);
  }
  
  @Override
  public void detachListener(@NonNull EventsServiceFilterListListener listener) {
    filterListeners.remove(listener);
  }
  
  @Override
  public void getPage(int pageNo, @Nullable EventLocation location, @NonNull Set<Config.EventType> eventFilters) {
    // The filter set is turned into its string values, and types whose value is null are skipped.
    // For example, {A with "x", B with null} gives ["x"].
    List<String> filtersAsStrings = new ArrayList<>();
    for (Config.EventType eventType : eventFilters) {
      if (eventType.value != null) {
        filtersAsStrings.add(eventType.value);
      }
    }
    // An empty result, such as {B with null} or an empty set, is sent as null instead of as an
    // empty list.
    if (filtersAsStrings.size() == 0) {
      filtersAsStrings = null;
    }
    
    // A missing location is sent as a null point.
    GeoPoint geoPoint = null;
    if (location != null) {
      geoPoint = location.location;
    }
    apiService.searchEvents(pageNo, null, filtersAsStrings, geoPoint, new ApiService.GetEventsCallback() {
      @Override
      public void complete(@Nullable List<Event> events, boolean isEmpty, int pageNo) {
        // A null list means the fetch failed, and every list listener gets onFailure(-1, ...).
        // Otherwise isEmpty is passed on as lastPage, together with the page number reported by
        // the API.
        if (events != null) {
          for (EventsServiceListListener listener : listListeners) {
            listener.onResponse(events, isEmpty, pageNo);
          }
        } else {
          for (EventsServiceListListener listener : listListeners) {
            listener.onFailure(-1, "Failed to get events");
          }
        }
      }
    });
  }
  
  @Override
  public void getEvent(int id) {
  
  }
  
  @Override
  public void getFilters() {
    // The filter list succeeds only when both the config and its eventTypes are non-null. If
    // either is null, every filter listener is told of the failure.
    configService.getConfig(new ConfigService.GetConfigCallback() {
      @Override
      public void complete(@Nullable Config config) {
        if (config != null && config.eventTypes != null) {
          for (EventsServiceFilterListListener listener : filterListeners) {
            listener.onResponse(config.eventTypes);
          }
        } else {
          for (EventsServiceFilterListListener listener : filterListeners) {
            listener.onFailure(-1, "Failed to get event filters");
          }
        }
      }
    });
  }
}

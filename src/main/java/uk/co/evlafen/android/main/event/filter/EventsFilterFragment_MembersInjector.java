/*
 * Fills EventsFilterFragment's injected events service and Gson fields from the two providers it
 * is built with. injectMembers sets both fields on a non-null instance and asks each provider for
 * a value on every call. The static inject methods each set a single field.
 */
package uk.co.evlafen.android.main.event.filter;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.evlafen.android.main.event.EventsService;

public final class EventsFilterFragment_MembersInjector implements MembersInjector<EventsFilterFragment> {
  private final Provider<EventsService> eventsServiceProvider;
  private final Provider<Gson> gsonProvider;

  public EventsFilterFragment_MembersInjector(Provider<EventsService> eventsServiceProvider, Provider<Gson> gsonProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise null providers are
    // accepted here and fail later at get().
    assert eventsServiceProvider != null;
    this.eventsServiceProvider = eventsServiceProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<EventsFilterFragment> create(Provider<EventsService> eventsServiceProvider, Provider<Gson> gsonProvider) {  
      return new EventsFilterFragment_MembersInjector(eventsServiceProvider, gsonProvider);
  }

  @Override
  public void injectMembers(EventsFilterFragment instance) {  
    // A null instance is rejected with NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventsService = eventsServiceProvider.get();
    instance.gson = gsonProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do not check instance for null.
   */
  public static void injectEventsService(EventsFilterFragment instance, Provider<EventsService> eventsServiceProvider) {
    instance.eventsService = eventsServiceProvider.get();
  }

  public static void injectGson(EventsFilterFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}

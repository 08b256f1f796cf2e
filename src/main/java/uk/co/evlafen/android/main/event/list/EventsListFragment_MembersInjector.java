/*
 * Fills the fragment's two @Inject fields, gson and eventsService, from providers given at
 * construction. injectMembers rejects a null fragment and takes a value from each provider on
 * every call. Each static inject method sets a single field. The fields are package-private, which
 * lets this class in the same package assign them directly.
 */
package uk.co.evlafen.android.main.event.list;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.evlafen.android.main.event.EventsService;

public final class EventsListFragment_MembersInjector
    implements MembersInjector<EventsListFragment> {
  private final Provider<Gson> gsonProvider;

  private final Provider<EventsService> eventsServiceProvider;

  /**
   * The asserts only check for null providers when assertions are enabled.
   */
  public EventsListFragment_MembersInjector(
      Provider<Gson> gsonProvider, Provider<EventsService> eventsServiceProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert eventsServiceProvider != null;
    this.eventsServiceProvider = eventsServiceProvider;
  }

  public static MembersInjector<EventsListFragment> create(
      Provider<Gson> gsonProvider, Provider<EventsService> eventsServiceProvider) {
    return new EventsListFragment_MembersInjector(gsonProvider, eventsServiceProvider);
  }

  /**
   * Both fields are set together, so the fragment must not use gson or eventsService before this
   * runs.
   */
  @Override
  public void injectMembers(EventsListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
    instance.eventsService = eventsServiceProvider.get();
  }

  public static void injectGson(EventsListFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectEventsService(
      EventsListFragment instance, Provider<EventsService> eventsServiceProvider) {
    instance.eventsService = eventsServiceProvider.get();
  }
}

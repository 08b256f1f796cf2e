/*
 * Produces EventsService instances by taking an ApiService and a ConfigService from their
 * providers and passing them to AppModule.provideEventsService, which wraps them in an
 * EventsServiceImpl. Both this factory and that binding are unscoped, so each get() yields a new
 * service, while the two dependencies come from their own providers.
 */
package uk.co.evlafen.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.evlafen.android.main.event.EventsService;
import uk.co.evlafen.android.services.ConfigService;
import uk.co.evlafen.android.services.api.ApiService;

public final class AppModule_ProvideEventsServiceFactory implements Factory<EventsService> {
  private final AppModule module;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<ConfigService> configServiceProvider;

  public AppModule_ProvideEventsServiceFactory(
      AppModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<ConfigService> configServiceProvider) {
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert configServiceProvider != null;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public EventsService get() {
    // A null result from the module becomes a NullPointerException carrying this message, instead
    // of being handed on to the injected object.
    return Preconditions.checkNotNull(
        module.provideEventsService(apiServiceProvider.get(), configServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventsService> create(
      AppModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<ConfigService> configServiceProvider) {
    return new AppModule_ProvideEventsServiceFactory(module, apiServiceProvider, configServiceProvider);
  }
}

/*
 * Produces ConfigService instances by resolving the context, API service and Gson from their
 * providers and passing them to AppModule.provideConfigService. get() keeps no instance, so each
 * call builds a new service. One-instance behaviour for this @Singleton binding must therefore
 * come from whatever wraps the factory.
 */
package uk.co.evlafen.android;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.evlafen.android.services.ConfigService;
import uk.co.evlafen.android.services.api.ApiService;

public final class AppModule_ProvideConfigServiceFactory implements Factory<ConfigService> {
  private final AppModule module;
  private final Provider<Context> contextProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideConfigServiceFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null argument is
    // stored and only fails later, when get() dereferences it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ConfigService get() {
    return Preconditions.checkNotNull(
        module.provideConfigService(
            contextProvider.get(), apiServiceProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigService> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvideConfigServiceFactory(
        module, contextProvider, apiServiceProvider, gsonProvider);
  }
}

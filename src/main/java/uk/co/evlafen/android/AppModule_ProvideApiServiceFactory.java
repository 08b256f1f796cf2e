package uk.co.evlafen.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.evlafen.android.services.api.ApiService;
import uk.co.evlafen.android.services.api.EvlaFenApi;

/**
 * Supplies ApiService by passing the EvlaFenApi from evlaFenApiProvider to AppModule on every
 * get().
 */
public final class AppModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final AppModule module;

  private final Provider<EvlaFenApi> evlaFenApiProvider;

  public AppModule_ProvideApiServiceFactory(
      AppModule module, Provider<EvlaFenApi> evlaFenApiProvider) {
    assert module != null;
    this.module = module;
    assert evlaFenApiProvider != null;
    this.evlaFenApiProvider = evlaFenApiProvider;
  }

  @Override
  public ApiService get() {
    // A null from provideApiService fails here with a NullPointerException, since that provides
    // method is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideApiService(evlaFenApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(
      AppModule module, Provider<EvlaFenApi> evlaFenApiProvider) {
    return new AppModule_ProvideApiServiceFactory(module, evlaFenApiProvider);
  }
}

package uk.co.evlafen.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uk.co.evlafen.android.services.api.EvlaFenApi;

/**
 * Supplies EvlaFenApi by passing the Retrofit instance from retrofitProvider to AppModule on
 * every get().
 */
public final class AppModule_ProvidesEvlaFenApiFactory
    implements Factory<EvlaFenApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvidesEvlaFenApiFactory(
      AppModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EvlaFenApi get() {
    // A null from providesEvlaFenApi fails here with a NullPointerException, since that
    // provides method is not marked nullable.
    return Preconditions.checkNotNull(
        module.providesEvlaFenApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EvlaFenApi> create(
      AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvidesEvlaFenApiFactory(module, retrofitProvider);
  }
}

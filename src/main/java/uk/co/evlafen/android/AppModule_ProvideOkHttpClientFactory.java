package uk.co.evlafen.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * The module is the only dependency. Each get() builds a new OkHttpClient; the component wraps
 * this factory in DoubleCheck so that one client is shared.
 */
public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public AppModule_ProvideOkHttpClientFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // A null from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(AppModule module) {
    return new AppModule_ProvideOkHttpClientFactory(module);
  }
}

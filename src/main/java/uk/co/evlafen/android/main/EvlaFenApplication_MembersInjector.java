/*
 * A Dagger members injector that writes a provided OkHttpClient into the non-private okHttpClient
 * field of EvlaFenApplication. create wraps a provider in a new injector. injectMembers throws a
 * NullPointerException for a null target before it asks the provider, while the static
 * injectOkHttpClient does the same write with no null check.
 */
package uk.co.evlafen.android.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Fills EvlaFenApplication's okHttpClient field from the provider. Whether repeated injections
 * share one client depends on the provider's scope.
 */
public final class EvlaFenApplication_MembersInjector
    implements MembersInjector<EvlaFenApplication> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public EvlaFenApplication_MembersInjector(Provider<OkHttpClient> okHttpClientProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored and
    // fails only when injection happens.
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<EvlaFenApplication> create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new EvlaFenApplication_MembersInjector(okHttpClientProvider);
  }

  @Override
  public void injectMembers(EvlaFenApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.okHttpClient = okHttpClientProvider.get();
  }

  public static void injectOkHttpClient(
      EvlaFenApplication instance, Provider<OkHttpClient> okHttpClientProvider) {
    instance.okHttpClient = okHttpClientProvider.get();
  }
}

/*
 * A Dagger members injector that sets the gson field of MainActivity from a provider.
 * injectMembers throws a NullPointerException on a null activity, the static injectGson skips that
 * check, and each call asks the provider again.
 */
package uk.co.evlafen.android.main;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Gson> gsonProvider;

  public MainActivity_MembersInjector(Provider<Gson> gsonProvider) {
    // Checked only when assertions are enabled.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<Gson> gsonProvider) {
    return new MainActivity_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
  }

  public static void injectGson(MainActivity instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}

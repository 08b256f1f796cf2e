/*
 * Sets the Gson field on a DiscoveryFragment from a Provider. Both injectMembers and the static
 * injectGson take a fresh value from the provider on each call. Only injectMembers rejects a null
 * instance.
 */
package uk.co.evlafen.android.main.discovery;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryFragment_MembersInjector implements MembersInjector<DiscoveryFragment> {
  private final Provider<Gson> gsonProvider;

  public DiscoveryFragment_MembersInjector(Provider<Gson> gsonProvider) {  
    // This assert checks only when assertions are enabled; otherwise a null provider is stored and
    // fails later, at injection time.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<DiscoveryFragment> create(Provider<Gson> gsonProvider) {  
      return new DiscoveryFragment_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(DiscoveryFragment instance) {
    // The static injectGson below has no such check and would fail on a null instance with a plain
    // dereference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
  }

  public static void injectGson(DiscoveryFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}

/*
 * Sets the ApiService field on a DiscoveryPresenterImpl from a Provider. injectMembers and the
 * static injectApiService both call the provider on every injection instead of keeping one
 * instance. Only injectMembers rejects a null instance. DiscoveryPresenterImpl triggers injection
 * from its own constructor.
 */
package uk.co.evlafen.android.main.discovery;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.evlafen.android.services.api.ApiService;

public final class DiscoveryPresenterImpl_MembersInjector implements MembersInjector<DiscoveryPresenterImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public DiscoveryPresenterImpl_MembersInjector(Provider<ApiService> apiServiceProvider) {  
    // This assert checks only when assertions are enabled; otherwise a null provider surfaces
    // later as a failure inside injectMembers.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<DiscoveryPresenterImpl> create(Provider<ApiService> apiServiceProvider) {  
      return new DiscoveryPresenterImpl_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(DiscoveryPresenterImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(DiscoveryPresenterImpl instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}

/*
 * Dagger members injector that fills SeeMoreSearchActivity's apiService field from a Provider.
 * Each injection takes a fresh value from provider.get().
 */
package uk.co.evlafen.android.main.search.more;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.evlafen.android.services.api.ApiService;

public final class SeeMoreSearchActivity_MembersInjector
    implements MembersInjector<SeeMoreSearchActivity> {
  private final Provider<ApiService> apiServiceProvider;

  public SeeMoreSearchActivity_MembersInjector(Provider<ApiService> apiServiceProvider) {
    // The provider is checked only with a Java assert, so the check runs only when assertions are
    // enabled.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SeeMoreSearchActivity> create(
      Provider<ApiService> apiServiceProvider) {
    return new SeeMoreSearchActivity_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SeeMoreSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Sets the package-visible field directly, which is why the field is not private.
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(
      SeeMoreSearchActivity instance, Provider<ApiService> apiServiceProvider) {
    // Static variant that takes its own provider and, unlike injectMembers, does not check
    // instance for null.
    instance.apiService = apiServiceProvider.get();
  }
}

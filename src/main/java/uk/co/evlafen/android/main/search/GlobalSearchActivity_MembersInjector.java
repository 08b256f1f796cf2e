/*
 * Injects an ApiService into a GlobalSearchActivity's apiService field, taking a value from the
 * provider on every call. injectMembers throws NullPointerException for a null activity, while the
 * static injectApiService assigns the field without that check.
 */
package uk.co.evlafen.android.main.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.evlafen.android.services.api.ApiService;

public final class GlobalSearchActivity_MembersInjector implements MembersInjector<GlobalSearchActivity> {
  private final Provider<ApiService> apiServiceProvider;

  public GlobalSearchActivity_MembersInjector(Provider<ApiService> apiServiceProvider) {  
    // The assert only runs when assertions are enabled, so a null provider normally gets through
    // here and fails later at get().
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<GlobalSearchActivity> create(Provider<ApiService> apiServiceProvider) {  
      return new GlobalSearchActivity_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(GlobalSearchActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(GlobalSearchActivity instance, Provider<ApiService> apiServiceProvider) {  
    instance.apiService = apiServiceProvider.get();
  }
}

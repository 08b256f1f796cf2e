/*
 * Sets NewsFragment's injected apiService and gson fields from Dagger providers, either both at
 * once through injectMembers or one at a time through the static helpers. Each call asks its
 * provider for a value, so whether instances are shared depends on how those providers are scoped.
 */
package uk.co.evlafen.android.main.news;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.evlafen.android.services.api.ApiService;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<Gson> gsonProvider;

  public NewsFragment_MembersInjector(
      Provider<ApiService> apiServiceProvider, Provider<Gson> gsonProvider) {
    // These checks run only when Java assertions are enabled.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<ApiService> apiServiceProvider, Provider<Gson> gsonProvider) {
    return new NewsFragment_MembersInjector(apiServiceProvider, gsonProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // A null fragment is rejected with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
    instance.gson = gsonProvider.get();
  }

  public static void injectApiService(
      NewsFragment instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectGson(NewsFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}

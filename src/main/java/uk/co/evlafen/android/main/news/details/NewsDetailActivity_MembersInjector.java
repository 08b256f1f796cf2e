/*
 * Injects a Gson instance into a NewsDetailActivity's gson field, taking a value from the provider
 * on each call. injectMembers rejects a null activity with NullPointerException, while the static
 * injectGson writes the field without that check.
 */
package uk.co.evlafen.android.main.news.details;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailActivity_MembersInjector implements MembersInjector<NewsDetailActivity> {
  private final Provider<Gson> gsonProvider;

  public NewsDetailActivity_MembersInjector(Provider<Gson> gsonProvider) {  
    // The assert only runs when assertions are enabled, so a null provider normally passes here
    // and fails later when get() is called.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<NewsDetailActivity> create(Provider<Gson> gsonProvider) {  
      return new NewsDetailActivity_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(NewsDetailActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
  }

  public static void injectGson(NewsDetailActivity instance, Provider<Gson> gsonProvider) {  
    instance.gson = gsonProvider.get();
  }
}

package uk.co.evlafen.android;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Every get() passes the client and Gson from their providers to provideRetrofit, which builds a
 * new Retrofit. Sharing one instance is left to the component's DoubleCheck.
 */
public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideRetrofitFactory(
      AppModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments keep provideRetrofit's parameter order: the client first, then Gson. A null
    // Retrofit throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRetrofit(okHttpClientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      AppModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }
}

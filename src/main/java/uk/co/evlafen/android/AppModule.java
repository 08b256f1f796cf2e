/*
 * Supplies the objects the dependency graph hands out: the application context, an HTTP client, a
 * Gson set up with custom adapters, a Retrofit instance, and the API, API service, config service
 * and events service built on it. Data flows in one chain: the type adapters feed Gson, Gson and
 * the client feed Retrofit, Retrofit creates the API interface, and ApiService wraps the API for
 * ConfigService and EventsServiceImpl. Providers marked @Singleton are built once per component,
 * and the rest are built again on each request.
 */
package uk.co.evlafen.android;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import uk.co.evlafen.android.main.event.EventsService;
import uk.co.evlafen.android.main.event.EventsServiceImpl;
import uk.co.evlafen.android.models.Config;
import uk.co.evlafen.android.models.Featured;
import uk.co.evlafen.android.models.Image;
import uk.co.evlafen.android.models.Venue;
import uk.co.evlafen.android.services.ConfigService;
import uk.co.evlafen.android.services.api.ApiService;
import uk.co.evlafen.android.services.api.EvlaFenApi;

@dagger.Module
public class AppModule {

    public static final String BASE_URL = "https://api.example/api/";
    public static final String STAGING_URL = "http://staging-api.example/api/";

    private Context applicationContext;

    /**
     * Keeps the application context rather than the one passed in. The module lives as long as the
     * component, so holding the passed context could keep an Activity or other short-lived context
     * alive.
     */
    public AppModule(Context context) {
        this.applicationContext = context.getApplicationContext();
    }

    @Provides
    public Context provideContext() {
        return applicationContext;
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        return okHttpClientBuilder.build();
    }

    @Provides
    @Singleton
    public Gson provideGson(Image.ImageTypeAdapter imageTypeAdapter,
                            Featured.FeaturedTypeAdapter featuredTypeAdapter,
                            Config.NewsType.NewsTypeTypeAdapter newsTypeTypeAdapter,
                            Venue.VenueTypeAdapter venueTypeAdapter) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Image.class, imageTypeAdapter);
        gsonBuilder.registerTypeAdapter(Featured.class, featuredTypeAdapter);
        gsonBuilder.registerTypeAdapter(Config.NewsType.class, newsTypeTypeAdapter);
        gsonBuilder.registerTypeAdapter(Venue.class, venueTypeAdapter);
        return gsonBuilder.create();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson) {
        // The base URL comes from the evlafen.api.url system property when it is set, and from
        // BASE_URL otherwise. Retrofit rejects a base URL that does not end in a slash, so any
        // override must keep the trailing slash.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("evlafen.api.url", BASE_URL))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Provides
    @Singleton
    public EvlaFenApi providesEvlaFenApi(Retrofit retrofit) {
        return retrofit.create(EvlaFenApi.class);
    }

    @Provides
    @Singleton
    public ApiService provideApiService(EvlaFenApi evlaFenApi) {
        return new ApiService(evlaFenApi);
    }

    @Provides
    @Singleton
    public ConfigService provideConfigService(Context context, ApiService apiService, Gson gson) {
        return new ConfigService(context, apiService, gson);
    }

    /**
     * Builds a separate Gson holding only the image adapter for the featured adapter to use.
     * Handing it the singleton Gson would form a cycle, because that Gson itself needs the
     * featured adapter. The image adapter provider is unscoped, so this Gson and the main one each
     * get their own ImageTypeAdapter.
     */
    @Provides
    public Featured.FeaturedTypeAdapter provideFeaturedTypeAdapter(Image.ImageTypeAdapter imageTypeAdapter) {
        Gson featuredGson = new GsonBuilder()
                .registerTypeAdapter(Image.class, imageTypeAdapter)
                .create();
        return new Featured.FeaturedTypeAdapter(featuredGson);
    }

    @Provides
    public Image.ImageTypeAdapter provideImageTypeAdapter() {
        return new Image.ImageTypeAdapter();
    }

    @Provides
    public Venue.VenueTypeAdapter provideVenueTypeAdapter() {
        return new Venue.VenueTypeAdapter();
    }

    @Provides
    public Config.NewsType.NewsTypeTypeAdapter provideNewsTypeTypeAdapter() {
        return new Config.NewsType.NewsTypeTypeAdapter();
    }

    @Provides
    public EventsService provideEventsService(ApiService apiService,
                                              ConfigService configService) {
        return new EventsServiceImpl(apiService, configService);
    }
}

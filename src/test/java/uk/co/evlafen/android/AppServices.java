package uk.co.evlafen.android;

import android.content.Context;

import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import uk.co.evlafen.android.main.event.EventsService;
import uk.co.evlafen.android.models.Image;
import uk.co.evlafen.android.services.ConfigService;
import uk.co.evlafen.android.services.api.ApiService;

/**
 * The app's services from a new AppModule on the app context, wired as DaggerAppComponent wires
 * them; the API address is read from "evlafen.api.url" when this is built.
 */
public final class AppServices {
    public final ApiService api;
    public final ConfigService config;
    public final EventsService events;

    public AppServices() {
        Context context = RuntimeEnvironment.getApplication();
        AppModule module = new AppModule(context);
        Image.ImageTypeAdapter images = module.provideImageTypeAdapter();
        Gson gson = module.provideGson(images, module.provideFeaturedTypeAdapter(images),
                module.provideNewsTypeTypeAdapter(), module.provideVenueTypeAdapter());
        api = module.provideApiService(module.providesEvlaFenApi(
                module.provideRetrofit(module.provideOkHttpClient(), gson)));
        config = module.provideConfigService(module.provideContext(), api, gson);
        events = module.provideEventsService(api, config);
    }
}

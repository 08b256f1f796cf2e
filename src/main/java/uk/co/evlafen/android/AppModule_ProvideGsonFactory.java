/*
 * Builds the Gson used across the graph. It fetches the image, featured, news-type and venue
 * adapters from their providers and passes them to AppModule.provideGson, which registers each
 * against its model class. The featured adapter provider itself needs an image adapter provider,
 * so building one Gson walks two levels of providers. get() caches nothing, so repeated calls
 * return separate Gson objects unless a wrapper adds caching.
 */
package uk.co.evlafen.android;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.evlafen.android.models.Config;
import uk.co.evlafen.android.models.Featured;
import uk.co.evlafen.android.models.Image;
import uk.co.evlafen.android.models.Venue;

public final class AppModule_ProvideGsonFactory implements Factory<Gson> {
  private final AppModule module;
  private final Provider<Image.ImageTypeAdapter> imageTypeAdapterProvider;
  private final Provider<Featured.FeaturedTypeAdapter> featuredTypeAdapterProvider;
  private final Provider<Config.NewsType.NewsTypeTypeAdapter> newsTypeTypeAdapterProvider;
  private final Provider<Venue.VenueTypeAdapter> venueTypeAdapterProvider;

  public AppModule_ProvideGsonFactory(
      AppModule module,
      Provider<Image.ImageTypeAdapter> imageTypeAdapterProvider,
      Provider<Featured.FeaturedTypeAdapter> featuredTypeAdapterProvider,
      Provider<Config.NewsType.NewsTypeTypeAdapter> newsTypeTypeAdapterProvider,
      Provider<Venue.VenueTypeAdapter> venueTypeAdapterProvider) {
    // Each argument is checked only when assertions are enabled at runtime. With them off, a
    // missing provider shows up as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert imageTypeAdapterProvider != null;
    this.imageTypeAdapterProvider = imageTypeAdapterProvider;
    assert featuredTypeAdapterProvider != null;
    this.featuredTypeAdapterProvider = featuredTypeAdapterProvider;
    assert newsTypeTypeAdapterProvider != null;
    this.newsTypeTypeAdapterProvider = newsTypeTypeAdapterProvider;
    assert venueTypeAdapterProvider != null;
    this.venueTypeAdapterProvider = venueTypeAdapterProvider;
  }

  @Override
  public Gson get() {
    // Providers are called in argument order, image first and venue last. An exception from an
    // earlier provider stops the later ones from being asked, and a null Gson from the module is
    // rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGson(
            imageTypeAdapterProvider.get(),
            featuredTypeAdapterProvider.get(),
            newsTypeTypeAdapterProvider.get(),
            venueTypeAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(
      AppModule module,
      Provider<Image.ImageTypeAdapter> imageTypeAdapterProvider,
      Provider<Featured.FeaturedTypeAdapter> featuredTypeAdapterProvider,
      Provider<Config.NewsType.NewsTypeTypeAdapter> newsTypeTypeAdapterProvider,
      Provider<Venue.VenueTypeAdapter> venueTypeAdapterProvider) {
    return new AppModule_ProvideGsonFactory(
        module,
        imageTypeAdapterProvider,
        featuredTypeAdapterProvider,
        newsTypeTypeAdapterProvider,
        venueTypeAdapterProvider);
  }
}

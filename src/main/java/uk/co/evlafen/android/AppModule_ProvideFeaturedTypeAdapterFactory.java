/*
 * Hands out FeaturedTypeAdapter instances. It takes an ImageTypeAdapter from its provider and
 * passes it to AppModule.provideFeaturedTypeAdapter, which wraps it in a small Gson for the
 * featured adapter.
 */
package uk.co.evlafen.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.evlafen.android.models.Featured;
import uk.co.evlafen.android.models.Image;

public final class AppModule_ProvideFeaturedTypeAdapterFactory
    implements Factory<Featured.FeaturedTypeAdapter> {
  private final AppModule module;
  private final Provider<Image.ImageTypeAdapter> imageTypeAdapterProvider;

  public AppModule_ProvideFeaturedTypeAdapterFactory(
      AppModule module, Provider<Image.ImageTypeAdapter> imageTypeAdapterProvider) {
    assert module != null;
    this.module = module;
    assert imageTypeAdapterProvider != null;
    this.imageTypeAdapterProvider = imageTypeAdapterProvider;
  }

  @Override
  public Featured.FeaturedTypeAdapter get() {
    // Each call asks the image provider for an adapter and the module for a fresh featured
    // adapter. A null return fails here with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFeaturedTypeAdapter(imageTypeAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Featured.FeaturedTypeAdapter> create(
      AppModule module, Provider<Image.ImageTypeAdapter> imageTypeAdapterProvider) {
    return new AppModule_ProvideFeaturedTypeAdapterFactory(module, imageTypeAdapterProvider);
  }
}

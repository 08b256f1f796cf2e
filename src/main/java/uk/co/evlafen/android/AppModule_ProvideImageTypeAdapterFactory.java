/*
 * Supplies ImageTypeAdapter objects by calling AppModule.provideImageTypeAdapter, which needs no
 * other dependencies. The factory keeps only the module, so each get() returns a new adapter.
 */
package uk.co.evlafen.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.evlafen.android.models.Image;

public final class AppModule_ProvideImageTypeAdapterFactory
    implements Factory<Image.ImageTypeAdapter> {
  private final AppModule module;

  public AppModule_ProvideImageTypeAdapterFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Image.ImageTypeAdapter get() {
    // A null from the module becomes a NullPointerException here rather than reaching the caller.
    return Preconditions.checkNotNull(
        module.provideImageTypeAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Image.ImageTypeAdapter> create(AppModule module) {
    return new AppModule_ProvideImageTypeAdapterFactory(module);
  }
}

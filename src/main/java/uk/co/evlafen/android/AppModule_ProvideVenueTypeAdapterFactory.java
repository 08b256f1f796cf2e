/*
 * Supplies VenueTypeAdapter objects through AppModule.provideVenueTypeAdapter, which needs no
 * inputs. Nothing is cached here, so each get() yields a new adapter.
 */
package uk.co.evlafen.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.evlafen.android.models.Venue;

public final class AppModule_ProvideVenueTypeAdapterFactory
    implements Factory<Venue.VenueTypeAdapter> {
  private final AppModule module;

  public AppModule_ProvideVenueTypeAdapterFactory(AppModule module) {
    // Checked only when Java assertions are enabled. Otherwise a null module fails on the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Venue.VenueTypeAdapter get() {
    return Preconditions.checkNotNull(
        module.provideVenueTypeAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Venue.VenueTypeAdapter> create(AppModule module) {
    return new AppModule_ProvideVenueTypeAdapterFactory(module);
  }
}

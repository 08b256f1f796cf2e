/*
 * Fills the configService field of a LocationCategoryViewImpl from a provider given at
 * construction. injectMembers rejects a null instance with a NullPointerException, while the
 * static helper writes the field directly. Each injection calls the provider's get once, so the
 * instance received depends on how that provider is bound.
 */
package uk.co.evlafen.android.main.filter;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.evlafen.android.services.ConfigService;

public final class LocationCategoryViewImpl_MembersInjector
    implements MembersInjector<LocationCategoryViewImpl> {
  private final Provider<ConfigService> configServiceProvider;

  public LocationCategoryViewImpl_MembersInjector(
      Provider<ConfigService> configServiceProvider) {
    // The assert runs only when assertions are enabled.
    assert configServiceProvider != null;
    this.configServiceProvider = configServiceProvider;
  }

  public static MembersInjector<LocationCategoryViewImpl> create(
      Provider<ConfigService> configServiceProvider) {
    return new LocationCategoryViewImpl_MembersInjector(configServiceProvider);
  }

  @Override
  public void injectMembers(LocationCategoryViewImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.configService = configServiceProvider.get();
  }

  public static void injectConfigService(
      LocationCategoryViewImpl instance, Provider<ConfigService> configServiceProvider) {
    instance.configService = configServiceProvider.get();
  }
}

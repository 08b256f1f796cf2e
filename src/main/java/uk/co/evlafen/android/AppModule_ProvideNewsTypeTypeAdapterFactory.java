/*
 * Supplies Config.NewsType.NewsTypeTypeAdapter objects through
 * AppModule.provideNewsTypeTypeAdapter, which takes no inputs. The factory stores only the module,
 * so every get() asks it for a new adapter and receives one.
 */
package uk.co.evlafen.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.evlafen.android.models.Config;

public final class AppModule_ProvideNewsTypeTypeAdapterFactory implements Factory<Config.NewsType.NewsTypeTypeAdapter> {
  private final AppModule module;

  public AppModule_ProvideNewsTypeTypeAdapterFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Config.NewsType.NewsTypeTypeAdapter get() {
    // Rejects a null adapter from the module with a NullPointerException instead of returning it.
    return Preconditions.checkNotNull(
        module.provideNewsTypeTypeAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Config.NewsType.NewsTypeTypeAdapter> create(AppModule module) {
    return new AppModule_ProvideNewsTypeTypeAdapterFactory(module);
  }
}

package uk.co.evlafen.android;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The module is the only dependency. Every get() returns the application context the module was
 * built with.
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // A null from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }
}

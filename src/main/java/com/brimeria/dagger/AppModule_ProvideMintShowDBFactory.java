/*
 * Dagger factory for the MintShowDB binding. Each get() call builds a fresh database object
 * through AppModule and rejects a null result with NullPointerException, so having one shared
 * instance depends on the component's scoping wrapper.
 */
package com.brimeria.dagger;

import com.brimeria.database.MintShowDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMintShowDBFactory implements Factory<MintShowDB> {
  private final AppModule module;

  public AppModule_ProvideMintShowDBFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MintShowDB get() {
    return Preconditions.checkNotNull(module.provideMintShowDB(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MintShowDB> create(AppModule module) {
    return new AppModule_ProvideMintShowDBFactory(module);
  }

  /** Proxies {@link AppModule#provideMintShowDB()}. */
  public static MintShowDB proxyProvideMintShowDB(AppModule instance) {
    return instance.provideMintShowDB();
  }
}

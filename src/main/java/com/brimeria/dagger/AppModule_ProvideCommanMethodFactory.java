/*
 * Dagger factory that adapts AppModule's ComanMethods provider to the Factory interface. get()
 * calls the module method and throws NullPointerException with the message shown when the result
 * is null. Caching for @Singleton happens outside this class.
 */
package com.brimeria.dagger;

import com.brimeria.utils.ComanMethods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCommanMethodFactory implements Factory<ComanMethods> {
  private final AppModule module;

  public AppModule_ProvideCommanMethodFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ComanMethods get() {
    return Preconditions.checkNotNull(module.provideCommanMethod(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ComanMethods> create(AppModule module) {
    return new AppModule_ProvideCommanMethodFactory(module);
  }

  /** Proxies {@link AppModule#provideCommanMethod()}. */
  public static ComanMethods proxyProvideCommanMethod(AppModule instance) {
    // Skips the null check that get() applies.
    return instance.provideCommanMethod();
  }
}

/*
 * Dagger factory for MyUtils. get() delegates to AppModule and null-checks the result, while the
 * static proxy calls the provider directly without that check.
 */
package com.brimeria.dagger;

import com.brimeria.utils.MyUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMyUtilsFactory implements Factory<MyUtils> {
  private final AppModule module;

  public AppModule_ProvideMyUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MyUtils get() {
    // Without the component's caching wrapper, each call here yields a new MyUtils.
    return Preconditions.checkNotNull(module.provideMyUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyUtils> create(AppModule module) {
    return new AppModule_ProvideMyUtilsFactory(module);
  }

  /** Proxies {@link AppModule#provideMyUtils()}. */
  public static MyUtils proxyProvideMyUtils(AppModule instance) {
    return instance.provideMyUtils();
  }
}

/*
 * Dagger factory for MixPanelEvents. create() builds it around a module, and get() delegates to
 * provideMixPanelEvent, creating a new instance per call and throwing NullPointerException if the
 * provider returns null.
 */
package com.brimeria.dagger;

import com.brimeria.utils.MixPanelEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMixPanelEventFactory implements Factory<MixPanelEvents> {
  private final AppModule module;

  public AppModule_ProvideMixPanelEventFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MixPanelEvents get() {
    return Preconditions.checkNotNull(module.provideMixPanelEvent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MixPanelEvents> create(AppModule module) {
    return new AppModule_ProvideMixPanelEventFactory(module);
  }

  /** Proxies {@link AppModule#provideMixPanelEvent()}. */
  public static MixPanelEvents proxyProvideMixPanelEvent(AppModule instance) {
    // Unlike get(), this passes a null result through unchecked.
    return instance.provideMixPanelEvent();
  }
}

/*
 * Lets the dependency-injection graph fill an UploadingTask after it has been constructed. The
 * graph supplies one provider per dependency through create, and each injectMembers call asks
 * every provider for a fresh value, in the order event, mComanMethods, mMintShowDB. The static
 * inject methods write straight to fields of UploadingTask, so those fields must stay visible from
 * this package.
 */
package com.brimeria.video_image_uploading;

import com.brimeria.database.MintShowDB;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the three injected fields of an UploadingTask.
 */
public final class UploadingTask_MembersInjector implements MembersInjector<UploadingTask> {
  private final Provider<MixPanelEvents> eventProvider;

  private final Provider<ComanMethods> mComanMethodsProvider;

  private final Provider<MintShowDB> mMintShowDBProvider;

  public UploadingTask_MembersInjector(
      Provider<MixPanelEvents> eventProvider,
      Provider<ComanMethods> mComanMethodsProvider,
      Provider<MintShowDB> mMintShowDBProvider) {
    this.eventProvider = eventProvider;
    this.mComanMethodsProvider = mComanMethodsProvider;
    this.mMintShowDBProvider = mMintShowDBProvider;
  }

  public static MembersInjector<UploadingTask> create(
      Provider<MixPanelEvents> eventProvider,
      Provider<ComanMethods> mComanMethodsProvider,
      Provider<MintShowDB> mMintShowDBProvider) {
    // Stores the providers without calling them; nothing is fetched until injectMembers runs.
    return new UploadingTask_MembersInjector(eventProvider, mComanMethodsProvider, mMintShowDBProvider);
  }

  @Override
  public void injectMembers(UploadingTask instance) {
    // Each get() happens per injection, so whether tasks share one instance depends on the
    // provider's scope, not on this class.
    injectEvent(instance, eventProvider.get());
    injectMComanMethods(instance, mComanMethodsProvider.get());
    injectMMintShowDB(instance, mMintShowDBProvider.get());
  }

  /**
   * Usable alone, for example to give a single task a different MixPanelEvents without going
   * through the providers.
   */
  public static void injectEvent(UploadingTask instance, MixPanelEvents event) {
    instance.event = event;
  }

  public static void injectMComanMethods(UploadingTask instance, ComanMethods mComanMethods) {
    instance.mComanMethods = mComanMethods;
  }

  public static void injectMMintShowDB(UploadingTask instance, MintShowDB mMintShowDB) {
    instance.mMintShowDB = mMintShowDB;
  }
}

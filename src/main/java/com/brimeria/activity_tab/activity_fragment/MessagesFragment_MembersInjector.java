/*
 * Sets a MessagesFragment's mMintShowDB field from a Provider of MintShowDB held since
 * construction. injectMembers fetches a fresh value from the provider per call, whereas the static
 * injectMMintShowDB writes a given instance straight onto the fragment.
 */
package com.brimeria.activity_tab.activity_fragment;

import com.brimeria.database.MintShowDB;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesFragment_MembersInjector implements MembersInjector<MessagesFragment> {
  private final Provider<MintShowDB> mMintShowDBProvider;

  public MessagesFragment_MembersInjector(Provider<MintShowDB> mMintShowDBProvider) {
    this.mMintShowDBProvider = mMintShowDBProvider;
  }

  public static MembersInjector<MessagesFragment> create(
      Provider<MintShowDB> mMintShowDBProvider) {
    return new MessagesFragment_MembersInjector(mMintShowDBProvider);
  }

  @Override
  public void injectMembers(MessagesFragment instance) {
    injectMMintShowDB(instance, mMintShowDBProvider.get());
  }

  public static void injectMMintShowDB(MessagesFragment instance, MintShowDB mMintShowDB) {
    instance.mMintShowDB = mMintShowDB;
  }
}

/*
 * Injects two fields into a SignatureShowroomDoubleMints: a MintShowDB and a MixPanelEvents, each
 * from its own Provider held since construction. injectMembers calls get() once per Provider and
 * passes each result to a static setter, so callers can also set either field alone.
 */
package com.brimeria.showrooms;

import com.brimeria.database.MintShowDB;
import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignatureShowroomDoubleMints_MembersInjector implements MembersInjector<SignatureShowroomDoubleMints> {
  private final Provider<MintShowDB> mintshowDbProvider;

  private final Provider<MixPanelEvents> eventProvider;

  public SignatureShowroomDoubleMints_MembersInjector(Provider<MintShowDB> mintshowDbProvider,
      Provider<MixPanelEvents> eventProvider) {
    this.mintshowDbProvider = mintshowDbProvider;
    this.eventProvider = eventProvider;
  }

  public static MembersInjector<SignatureShowroomDoubleMints> create(
      Provider<MintShowDB> mintshowDbProvider, Provider<MixPanelEvents> eventProvider) {
    return new SignatureShowroomDoubleMints_MembersInjector(mintshowDbProvider, eventProvider);
  }

  @Override
  public void injectMembers(SignatureShowroomDoubleMints instance) {
    // The database is assigned before the events object; if the first get() throws, the event
    // field stays unset.
    injectMintshowDb(instance, mintshowDbProvider.get());
    injectEvent(instance, eventProvider.get());
  }

  public static void injectMintshowDb(SignatureShowroomDoubleMints instance,
      MintShowDB mintshowDb) {
    // Assigns directly, so mintshowDb must be visible from this package.
    instance.mintshowDb = mintshowDb;
  }

  public static void injectEvent(SignatureShowroomDoubleMints instance, MixPanelEvents event) {
    instance.event = event;
  }
}

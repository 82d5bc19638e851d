/*
 * Injects a Showing_Auto_Join_Popup with its mintShowDB and event fields through Dagger's
 * MembersInjector contract. injectMembers reads the database provider first and the analytics
 * provider second, passing each value to a static method that writes one field. Those static
 * methods can also be called directly with ready values.
 */
package com.brimeria.onborading.new_onboarding;

import com.brimeria.database.MintShowDB;
import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Showing_Auto_Join_Popup_MembersInjector implements MembersInjector<Showing_Auto_Join_Popup> {
  private final Provider<MintShowDB> mintShowDBProvider;

  private final Provider<MixPanelEvents> eventProvider;

  public Showing_Auto_Join_Popup_MembersInjector(Provider<MintShowDB> mintShowDBProvider,
      Provider<MixPanelEvents> eventProvider) {
    this.mintShowDBProvider = mintShowDBProvider;
    this.eventProvider = eventProvider;
  }

  public static MembersInjector<Showing_Auto_Join_Popup> create(
      Provider<MintShowDB> mintShowDBProvider, Provider<MixPanelEvents> eventProvider) {
    return new Showing_Auto_Join_Popup_MembersInjector(mintShowDBProvider, eventProvider);
  }

  @Override
  public void injectMembers(Showing_Auto_Join_Popup instance) {
    // Fields are written in declaration order; the instance is only fully prepared once both lines
    // have run.
    injectMintShowDB(instance, mintShowDBProvider.get());
    injectEvent(instance, eventProvider.get());
  }

  public static void injectMintShowDB(
      Showing_Auto_Join_Popup instance, MintShowDB mintShowDB) {
    instance.mintShowDB = mintShowDB;
  }

  public static void injectEvent(
      Showing_Auto_Join_Popup instance, MixPanelEvents event) {
    instance.event = event;
  }
}

/*
 * Fills a ComplimintPopup's myUtils, event and mComanMethods fields from three Dagger providers.
 * The providers are stored at construction, and injectMembers asks each one for a value and passes
 * it to the matching static setter, which assigns the field directly.
 */
package com.brimeria.complimint;

import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.MyUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplimintPopup_MembersInjector implements MembersInjector<ComplimintPopup> {
  private final Provider<MyUtils> myUtilsProvider;

  private final Provider<MixPanelEvents> eventProvider;

  private final Provider<ComanMethods> mComanMethodsProvider;

  public ComplimintPopup_MembersInjector(
      Provider<MyUtils> myUtilsProvider,
      Provider<MixPanelEvents> eventProvider,
      Provider<ComanMethods> mComanMethodsProvider) {
    this.myUtilsProvider = myUtilsProvider;
    this.eventProvider = eventProvider;
    this.mComanMethodsProvider = mComanMethodsProvider;
  }

  public static MembersInjector<ComplimintPopup> create(
      Provider<MyUtils> myUtilsProvider,
      Provider<MixPanelEvents> eventProvider,
      Provider<ComanMethods> mComanMethodsProvider) {
    return new ComplimintPopup_MembersInjector(myUtilsProvider, eventProvider, mComanMethodsProvider);
  }

  @Override
  public void injectMembers(ComplimintPopup instance) {
    // The fields are set in a fixed order: myUtils, then event, then mComanMethods. If one
    // provider throws, the fields after it stay unset.
    injectMyUtils(instance, myUtilsProvider.get());
    injectEvent(instance, eventProvider.get());
    injectMComanMethods(instance, mComanMethodsProvider.get());
  }

  public static void injectMyUtils(ComplimintPopup instance, MyUtils myUtils) {
    instance.myUtils = myUtils;
  }

  /**
   * The setter's name follows the field, not the type: it writes the field called event, which
   * holds a MixPanelEvents.
   */
  public static void injectEvent(ComplimintPopup instance, MixPanelEvents event) {
    instance.event = event;
  }

  public static void injectMComanMethods(ComplimintPopup instance, ComanMethods mComanMethods) {
    instance.mComanMethods = mComanMethods;
  }
}

/*
 * Dagger members injector for SplashScreen that holds two providers. injectMembers takes one
 * object from each provider and assigns them to the screen's event and mComanMethods fields, in
 * that order. The static create method builds an injector from the providers, and the static
 * inject methods let a caller set a single field directly.
 */
package com.brimeria;

import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.MixPanelEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreen_MembersInjector implements MembersInjector<SplashScreen> {
    private final Provider<MixPanelEvents> eventProvider;
    private final Provider<ComanMethods> mComanMethodsProvider;

    public SplashScreen_MembersInjector(Provider<MixPanelEvents> eventProvider, Provider<ComanMethods> mComanMethodsProvider) {
        this.eventProvider = eventProvider;
        this.mComanMethodsProvider = mComanMethodsProvider;
    }

    public static MembersInjector<SplashScreen> create(Provider<MixPanelEvents> eventProvider, Provider<ComanMethods> mComanMethodsProvider) {
        return new SplashScreen_MembersInjector(eventProvider, mComanMethodsProvider);
    }

    @Override
    public void injectMembers(SplashScreen instance) {
        // get() is called on each provider every time a screen is injected. Whether that returns a
        // new or shared object depends on how the provider is bound.
        injectEvent(instance, this.eventProvider.get());
        injectMComanMethods(instance, this.mComanMethodsProvider.get());
    }

    public static void injectEvent(SplashScreen instance, MixPanelEvents event) {
        instance.event = event;
    }

    public static void injectMComanMethods(SplashScreen instance, ComanMethods mComanMethods) {
        instance.mComanMethods = mComanMethods;
    }
}

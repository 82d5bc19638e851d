/*
 * Supplies the component's five bindings: the application as Context, plus a database, utilities,
 * analytics and common-methods object, all @Singleton so each is kept once per component. The
 * module is constructed with the application, which the database and analytics providers also
 * receive.
 */
package com.brimeria.dagger;

import android.content.Context;

import com.brimeria.MintShowApplication;
import com.brimeria.database.MintShowDB;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.MyUtils;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private MintShowApplication application;

    public AppModule(MintShowApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        return this.application;
    }

    @Provides
    @Singleton
    MintShowDB provideMintShowDB() {
        return new MintShowDB(application);
    }

    @Provides
    @Singleton
    MyUtils provideMyUtils() {
        return new MyUtils();
    }

    @Provides
    @Singleton
    MixPanelEvents provideMixPanelEvent() {
        return new MixPanelEvents(application);
    }

    @Provides
    @Singleton
    ComanMethods provideCommanMethod() {
        // Obtained through a static getter instead of being constructed here.
        return ComanMethods.getComanMethod();
    }


}

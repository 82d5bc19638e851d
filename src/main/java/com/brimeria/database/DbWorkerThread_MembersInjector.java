/*
 * Fills the myshowDB field of a DbWorkerThread for Dagger's MembersInjector: create wraps a
 * MintShowDB provider, and each injectMembers call takes get() from it and passes the result to
 * the static injectMyshowDB, which assigns the field directly.
 */
package com.brimeria.database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DbWorkerThread_MembersInjector implements MembersInjector<DbWorkerThread> {
  private final Provider<MintShowDB> myshowDBProvider;

  public DbWorkerThread_MembersInjector(Provider<MintShowDB> myshowDBProvider) {
    this.myshowDBProvider = myshowDBProvider;
  }

  public static MembersInjector<DbWorkerThread> create(Provider<MintShowDB> myshowDBProvider) {
    return new DbWorkerThread_MembersInjector(myshowDBProvider);
  }

  @Override
  public void injectMembers(DbWorkerThread instance) {
    injectMyshowDB(instance, myshowDBProvider.get());
  }

  public static void injectMyshowDB(DbWorkerThread instance, MintShowDB myshowDB) {
    instance.myshowDB = myshowDB;
  }
}

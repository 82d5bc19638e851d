/*
 * Fills a CommentAdapter's myUtils and mComanMethods fields from two Dagger providers. The
 * constructor or create stores the providers, and injectMembers asks each for a value and hands it
 * to a static setter that assigns the field directly, so both fields must be reachable from this
 * package.
 */
package com.brimeria.complimint;

import com.brimeria.complimint.adapter.CommentAdapter;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.MyUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentAdapter_MembersInjector implements MembersInjector<CommentAdapter> {
  private final Provider<MyUtils> myUtilsProvider;

  private final Provider<ComanMethods> mComanMethodsProvider;

  public CommentAdapter_MembersInjector(
      Provider<MyUtils> myUtilsProvider, Provider<ComanMethods> mComanMethodsProvider) {
    this.myUtilsProvider = myUtilsProvider;
    this.mComanMethodsProvider = mComanMethodsProvider;
  }

  public static MembersInjector<CommentAdapter> create(
      Provider<MyUtils> myUtilsProvider, Provider<ComanMethods> mComanMethodsProvider) {
    return new CommentAdapter_MembersInjector(myUtilsProvider, mComanMethodsProvider);
  }

  @Override
  public void injectMembers(CommentAdapter instance) {
    // Provider.get runs on every injectMembers call, so whether two adapters share one MyUtils
    // depends on how that binding is scoped.
    injectMyUtils(instance, myUtilsProvider.get());
    injectMComanMethods(instance, mComanMethodsProvider.get());
  }

  public static void injectMyUtils(CommentAdapter instance, MyUtils myUtils) {
    instance.myUtils = myUtils;
  }

  public static void injectMComanMethods(CommentAdapter instance, ComanMethods mComanMethods) {
    instance.mComanMethods = mComanMethods;
  }
}

/*
 * Puts a MintShowDB into an existing CategoryRepository. A Provider is stored at construction, and
 * each injectMembers call asks it for one database and passes that to the static injectMintShowDB,
 * which writes the repository's mintShowDB field.
 */
package com.brimeria.showrooms;

import com.brimeria.database.MintShowDB;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryRepository_MembersInjector implements MembersInjector<CategoryRepository> {
  private final Provider<MintShowDB> mintShowDBProvider;

  public CategoryRepository_MembersInjector(Provider<MintShowDB> mintShowDBProvider) {
    this.mintShowDBProvider = mintShowDBProvider;
  }

  public static MembersInjector<CategoryRepository> create(
      Provider<MintShowDB> mintShowDBProvider) {
    return new CategoryRepository_MembersInjector(mintShowDBProvider);
  }

  @Override
  public void injectMembers(CategoryRepository instance) {
    injectMintShowDB(instance, mintShowDBProvider.get());
  }

  public static void injectMintShowDB(CategoryRepository instance, MintShowDB mintShowDB) {
    // Plain field assignment, so mintShowDB must be reachable from this package; a null argument
    // is stored as is.
    instance.mintShowDB = mintShowDB;
  }
}

/*
 * Builds ChittiListViewModel objects for Dagger. create stores the repository provider, and each
 * get call reads it and passes the repository to newInstance.
 */
package com.melmevan.app.feature.chittis;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChittiListViewModel_Factory implements Factory<ChittiListViewModel> {
  private final Provider<ChittiRepository> repositoryProvider;

  private ChittiListViewModel_Factory(Provider<ChittiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChittiListViewModel get() {
    // The provider is read on every call, so each get returns a new view model built from the
    // current repository.
    return newInstance(repositoryProvider.get());
  }

  public static ChittiListViewModel_Factory create(
      Provider<ChittiRepository> repositoryProvider) {
    return new ChittiListViewModel_Factory(repositoryProvider);
  }

  public static ChittiListViewModel newInstance(ChittiRepository repository) {
    return new ChittiListViewModel(repository);
  }
}

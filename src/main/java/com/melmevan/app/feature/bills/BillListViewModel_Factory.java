/*
 * Builds BillListViewModel objects for Dagger. create stores the repository provider, and each get
 * call reads it and passes the repository to newInstance.
 */
package com.melmevan.app.feature.bills;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BillListViewModel_Factory implements Factory<BillListViewModel> {
  private final Provider<BillRepository> repositoryProvider;

  private BillListViewModel_Factory(Provider<BillRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BillListViewModel get() {
    // The provider is read on every call, so each get returns a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static BillListViewModel_Factory create(Provider<BillRepository> repositoryProvider) {
    return new BillListViewModel_Factory(repositoryProvider);
  }

  public static BillListViewModel newInstance(BillRepository repository) {
    return new BillListViewModel(repository);
  }
}

/*
 * Builds BankListViewModel instances from a single Dagger Provider for BankRepository. get
 * resolves the provider and passes the result to newInstance, which calls the constructor and can
 * also be used directly with a repository that is already built.
 */
package com.melmevan.app.feature.banks;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BankListViewModel_Factory implements Factory<BankListViewModel> {
  private final Provider<BankRepository> repositoryProvider;

  private BankListViewModel_Factory(Provider<BankRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BankListViewModel get() {
    // The repository is fetched on every call, so this factory keeps no instance between calls.
    return newInstance(repositoryProvider.get());
  }

  public static BankListViewModel_Factory create(Provider<BankRepository> repositoryProvider) {
    return new BankListViewModel_Factory(repositoryProvider);
  }

  public static BankListViewModel newInstance(BankRepository repository) {
    return new BankListViewModel(repository);
  }
}

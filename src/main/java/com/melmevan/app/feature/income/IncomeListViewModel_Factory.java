/*
 * Creates IncomeListViewModel objects from an IncomeRepository. create() stores a repository
 * Provider, and get() resolves it and calls newInstance, which invokes the constructor.
 */
package com.melmevan.app.feature.income;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IncomeListViewModel_Factory implements Factory<IncomeListViewModel> {
  private final Provider<IncomeRepository> repositoryProvider;

  private IncomeListViewModel_Factory(Provider<IncomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IncomeListViewModel get() {
    // Every call produces a new view model; sharing of the repository depends on the supplied
    // provider.
    return newInstance(repositoryProvider.get());
  }

  public static IncomeListViewModel_Factory create(Provider<IncomeRepository> repositoryProvider) {
    return new IncomeListViewModel_Factory(repositoryProvider);
  }

  public static IncomeListViewModel newInstance(IncomeRepository repository) {
    return new IncomeListViewModel(repository);
  }
}

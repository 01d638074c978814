/*
 * Builds ExpenseListViewModel objects for Dagger. create stores a provider of ExpenseRepository,
 * and each get call reads that provider and passes the repository to newInstance, which calls the
 * view model constructor.
 */
package com.melmevan.app.feature.expense;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExpenseListViewModel_Factory implements Factory<ExpenseListViewModel> {
  private final Provider<ExpenseRepository> repositoryProvider;

  private ExpenseListViewModel_Factory(Provider<ExpenseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A new view model is created on every call; a provider that throws leaves nothing built.
   */
  @Override
  public ExpenseListViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ExpenseListViewModel_Factory create(
      Provider<ExpenseRepository> repositoryProvider) {
    return new ExpenseListViewModel_Factory(repositoryProvider);
  }

  public static ExpenseListViewModel newInstance(ExpenseRepository repository) {
    return new ExpenseListViewModel(repository);
  }
}

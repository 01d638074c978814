/*
 * Supplies ExpenseTrackerViewModel instances. create() wraps a repository Provider, and get()
 * pulls a repository from it and hands it to newInstance, which calls the view model's
 * constructor.
 */
package com.melmevan.app.feature.expensetracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExpenseTrackerViewModel_Factory implements Factory<ExpenseTrackerViewModel> {
  private final Provider<ExpenseTrackerRepository> repositoryProvider;

  private ExpenseTrackerViewModel_Factory(Provider<ExpenseTrackerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ExpenseTrackerViewModel get() {
    // A fresh view model is built on every call, but the repository may be reused if the provider
    // returns the same object each time.
    return newInstance(repositoryProvider.get());
  }

  public static ExpenseTrackerViewModel_Factory create(
      Provider<ExpenseTrackerRepository> repositoryProvider) {
    return new ExpenseTrackerViewModel_Factory(repositoryProvider);
  }

  public static ExpenseTrackerViewModel newInstance(ExpenseTrackerRepository repository) {
    return new ExpenseTrackerViewModel(repository);
  }
}

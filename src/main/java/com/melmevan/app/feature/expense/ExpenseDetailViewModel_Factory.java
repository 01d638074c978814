/*
 * Supplies ExpenseDetailViewModel objects to Dagger from a provider of ExpenseRepository and a
 * provider of SavedStateHandle. create stores both providers, and each get call reads them and
 * passes the results to newInstance, which constructs the view model.
 */
package com.melmevan.app.feature.expense;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExpenseDetailViewModel_Factory implements Factory<ExpenseDetailViewModel> {
  private final Provider<ExpenseRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private ExpenseDetailViewModel_Factory(Provider<ExpenseRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Both providers are queried on every call, the repository first, so each get returns a new view
   * model built from their current values.
   */
  @Override
  public ExpenseDetailViewModel get() {
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static ExpenseDetailViewModel_Factory create(
      Provider<ExpenseRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ExpenseDetailViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  /**
   * Static, so code holding both dependencies can build the view model without a factory.
   */
  public static ExpenseDetailViewModel newInstance(ExpenseRepository repository,
      SavedStateHandle savedStateHandle) {
    return new ExpenseDetailViewModel(repository, savedStateHandle);
  }
}

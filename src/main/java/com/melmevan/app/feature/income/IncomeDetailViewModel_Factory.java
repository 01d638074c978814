/*
 * Builds IncomeDetailViewModel from an IncomeRepository and a SavedStateHandle. create() captures
 * a Provider for each, and get() resolves both and passes them to newInstance, which calls the
 * constructor.
 */
package com.melmevan.app.feature.income;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IncomeDetailViewModel_Factory implements Factory<IncomeDetailViewModel> {
  private final Provider<IncomeRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private IncomeDetailViewModel_Factory(Provider<IncomeRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public IncomeDetailViewModel get() {
    // The repository is fetched before the SavedStateHandle, and each call creates a separate view
    // model.
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static IncomeDetailViewModel_Factory create(
      Provider<IncomeRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new IncomeDetailViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  /**
   * Callers that already hold both dependencies can use this directly. The parameter order must
   * match the constructor's.
   */
  public static IncomeDetailViewModel newInstance(IncomeRepository repository,
      SavedStateHandle savedStateHandle) {
    return new IncomeDetailViewModel(repository, savedStateHandle);
  }
}

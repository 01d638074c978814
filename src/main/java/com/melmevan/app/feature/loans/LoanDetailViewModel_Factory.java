/*
 * Builds LoanDetailViewModel for Dagger: create wraps a LoanRepository provider and a
 * SavedStateHandle provider, and each get call asks both for a value and passes them to
 * newInstance, which calls the constructor. Every get constructs a new view model, and no state is
 * kept beyond the providers. Whether instances share a repository depends on the provider
 * supplied.
 */
package com.melmevan.app.feature.loans;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class LoanDetailViewModel_Factory implements Factory<LoanDetailViewModel> {
  private final Provider<LoanRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private LoanDetailViewModel_Factory(Provider<LoanRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LoanDetailViewModel get() {
    // Repository comes first and saved state second, matching the constructor's parameters.
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static LoanDetailViewModel_Factory create(Provider<LoanRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LoanDetailViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  public static LoanDetailViewModel newInstance(LoanRepository repository,
      SavedStateHandle savedStateHandle) {
    return new LoanDetailViewModel(repository, savedStateHandle);
  }
}

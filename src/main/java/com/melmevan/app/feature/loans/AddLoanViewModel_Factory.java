/*
 * Builds AddLoanViewModel for Dagger: create wraps a LoanRepository provider and a
 * SavedStateHandle provider, and each get call asks both providers for a value and passes them to
 * newInstance, which calls the constructor. Every get constructs a new view model, and the factory
 * keeps no state beyond the two providers. Any sharing of the repository between view models is
 * decided by the provider handed in.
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
public final class AddLoanViewModel_Factory implements Factory<AddLoanViewModel> {
  private final Provider<LoanRepository> loanRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private AddLoanViewModel_Factory(Provider<LoanRepository> loanRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loanRepositoryProvider = loanRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AddLoanViewModel get() {
    // Arguments follow the constructor's order: repository first, saved state second.
    return newInstance(loanRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static AddLoanViewModel_Factory create(
      Provider<LoanRepository> loanRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AddLoanViewModel_Factory(loanRepositoryProvider, savedStateHandleProvider);
  }

  public static AddLoanViewModel newInstance(LoanRepository loanRepository,
      SavedStateHandle savedStateHandle) {
    return new AddLoanViewModel(loanRepository, savedStateHandle);
  }
}

/*
 * Builds AddIncomeViewModel from three dependencies: an IncomeRepository, a BankRepository and a
 * SavedStateHandle. create() stores one Provider for each. get() draws a value from every provider
 * and passes them to newInstance, which calls the constructor with the arguments in that same
 * order.
 */
package com.melmevan.app.feature.income;

import androidx.lifecycle.SavedStateHandle;

import com.melmevan.app.feature.banks.BankRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddIncomeViewModel_Factory implements Factory<AddIncomeViewModel> {
  private final Provider<IncomeRepository> incomeRepositoryProvider;

  private final Provider<BankRepository> bankRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private AddIncomeViewModel_Factory(Provider<IncomeRepository> incomeRepositoryProvider,
      Provider<BankRepository> bankRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.incomeRepositoryProvider = incomeRepositoryProvider;
    this.bankRepositoryProvider = bankRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AddIncomeViewModel get() {
    // The provider calls run left to right, so the income repository is fetched first and the
    // SavedStateHandle last. Each call to this method yields a new view model.
    return newInstance(incomeRepositoryProvider.get(), bankRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static AddIncomeViewModel_Factory create(Provider<IncomeRepository> incomeRepositoryProvider,
      Provider<BankRepository> bankRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AddIncomeViewModel_Factory(incomeRepositoryProvider, bankRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * This path needs no providers when all three dependencies are already resolved. The argument
   * order must match the constructor's.
   */
  public static AddIncomeViewModel newInstance(IncomeRepository incomeRepository,
      BankRepository bankRepository, SavedStateHandle savedStateHandle) {
    return new AddIncomeViewModel(incomeRepository, bankRepository, savedStateHandle);
  }
}

/*
 * Builds AddBankViewModel instances from a Dagger Provider for BankRepository and one for the
 * androidx SavedStateHandle. create stores the two providers, get resolves both and passes the
 * results to newInstance, and newInstance calls the constructor directly. Because newInstance is
 * static and takes plain values, it can also be called with ready-made arguments.
 */
package com.melmevan.app.feature.banks;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddBankViewModel_Factory implements Factory<AddBankViewModel> {
  private final Provider<BankRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private AddBankViewModel_Factory(Provider<BankRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AddBankViewModel get() {
    // The SavedStateHandle provider is resolved on each get call along with the repository, so
    // each new ViewModel receives the handle supplied at that moment.
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static AddBankViewModel_Factory create(Provider<BankRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AddBankViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  public static AddBankViewModel newInstance(BankRepository repository,
      SavedStateHandle savedStateHandle) {
    return new AddBankViewModel(repository, savedStateHandle);
  }
}

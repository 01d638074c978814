/*
 * Builds BankDetailViewModel instances from a Dagger Provider for BankRepository and one for the
 * androidx SavedStateHandle. create stores the two providers, get resolves both and passes the
 * results to newInstance, and newInstance calls the constructor directly. Because newInstance is
 * static and takes plain values, it can also be called with ready-made arguments.
 */
package com.melmevan.app.feature.banks;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BankDetailViewModel_Factory implements Factory<BankDetailViewModel> {
  private final Provider<BankRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private BankDetailViewModel_Factory(Provider<BankRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BankDetailViewModel get() {
    // The repository and the SavedStateHandle are both fetched on every call, so no dependency is
    // cached in this factory between calls.
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static BankDetailViewModel_Factory create(Provider<BankRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BankDetailViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  public static BankDetailViewModel newInstance(BankRepository repository,
      SavedStateHandle savedStateHandle) {
    return new BankDetailViewModel(repository, savedStateHandle);
  }
}

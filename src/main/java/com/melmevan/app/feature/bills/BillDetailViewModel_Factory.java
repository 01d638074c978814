/*
 * Builds BillDetailViewModel objects for Dagger. create stores the repository and saved-state
 * providers, and each get call reads both providers and passes the values to newInstance, which
 * calls the constructor with the repository first and the state handle second.
 */
package com.melmevan.app.feature.bills;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BillDetailViewModel_Factory implements Factory<BillDetailViewModel> {
  private final Provider<BillRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private BillDetailViewModel_Factory(Provider<BillRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BillDetailViewModel get() {
    // Both providers are read on every call, so each get builds a new view model from whatever the
    // providers return at that moment.
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static BillDetailViewModel_Factory create(
      Provider<BillRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BillDetailViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  public static BillDetailViewModel newInstance(BillRepository repository,
      SavedStateHandle savedStateHandle) {
    return new BillDetailViewModel(repository, savedStateHandle);
  }
}

/*
 * Builds AddBillViewModel objects for Dagger. create stores the repository and saved-state
 * providers, and each get call reads both providers and passes the values to newInstance, which
 * calls the constructor with the repository first and the state handle second.
 */
package com.melmevan.app.feature.bills;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddBillViewModel_Factory implements Factory<AddBillViewModel> {
  private final Provider<BillRepository> billRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private AddBillViewModel_Factory(Provider<BillRepository> billRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.billRepositoryProvider = billRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AddBillViewModel get() {
    // Both providers are read on every call, so each get builds a new view model from whatever the
    // providers return at that moment.
    return newInstance(billRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static AddBillViewModel_Factory create(Provider<BillRepository> billRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AddBillViewModel_Factory(billRepositoryProvider, savedStateHandleProvider);
  }

  public static AddBillViewModel newInstance(BillRepository billRepository,
      SavedStateHandle savedStateHandle) {
    return new AddBillViewModel(billRepository, savedStateHandle);
  }
}

/*
 * Builds AddChittiViewModel objects for Dagger. create stores the repository and saved-state
 * providers, and each get call reads both providers and passes the values to newInstance, which
 * calls the constructor with the repository first and the state handle second.
 */
package com.melmevan.app.feature.chittis;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddChittiViewModel_Factory implements Factory<AddChittiViewModel> {
  private final Provider<ChittiRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private AddChittiViewModel_Factory(Provider<ChittiRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AddChittiViewModel get() {
    // Both providers are read on every call, so each get builds a new view model from whatever the
    // providers return at that moment.
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static AddChittiViewModel_Factory create(
      Provider<ChittiRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AddChittiViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  public static AddChittiViewModel newInstance(ChittiRepository repository,
      SavedStateHandle savedStateHandle) {
    return new AddChittiViewModel(repository, savedStateHandle);
  }
}

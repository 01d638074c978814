/*
 * Builds ChittiDetailViewModel objects for Dagger. create stores the repository and saved-state
 * providers, and each get call reads both providers and passes the values to newInstance, which
 * calls the constructor with the repository first and the state handle second.
 */
package com.melmevan.app.feature.chittis;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChittiDetailViewModel_Factory implements Factory<ChittiDetailViewModel> {
  private final Provider<ChittiRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private ChittiDetailViewModel_Factory(Provider<ChittiRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ChittiDetailViewModel get() {
    // Both providers are read on every call, so each get builds a new view model from whatever the
    // providers return at that moment.
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static ChittiDetailViewModel_Factory create(
      Provider<ChittiRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ChittiDetailViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  public static ChittiDetailViewModel newInstance(ChittiRepository repository,
      SavedStateHandle savedStateHandle) {
    return new ChittiDetailViewModel(repository, savedStateHandle);
  }
}

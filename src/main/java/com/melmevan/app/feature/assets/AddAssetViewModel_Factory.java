/*
 * Produces AddAssetViewModel for Dagger from two providers, an AssetRepository and a
 * SavedStateHandle. get() resolves both on each call and passes them in constructor order to
 * newInstance. create() only stores the providers, so nothing is resolved until get() runs.
 */
package com.melmevan.app.feature.assets;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddAssetViewModel_Factory implements Factory<AddAssetViewModel> {
  private final Provider<AssetRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private AddAssetViewModel_Factory(Provider<AssetRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AddAssetViewModel get() {
    // The repository is resolved before the saved state handle, and both are fetched again on each
    // call.
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static AddAssetViewModel_Factory create(Provider<AssetRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AddAssetViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  public static AddAssetViewModel newInstance(AssetRepository repository,
      SavedStateHandle savedStateHandle) {
    return new AddAssetViewModel(repository, savedStateHandle);
  }
}

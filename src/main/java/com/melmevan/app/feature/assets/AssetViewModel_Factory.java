/*
 * Builds AssetViewModel from an AssetRepository provider; get() resolves the repository each time
 * and hands it to newInstance, which calls the constructor, so every get() returns a fresh view
 * model.
 */
package com.melmevan.app.feature.assets;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AssetViewModel_Factory implements Factory<AssetViewModel> {
  private final Provider<AssetRepository> repositoryProvider;

  private AssetViewModel_Factory(Provider<AssetRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AssetViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Only stores the provider; no repository is created here.
   */
  public static AssetViewModel_Factory create(Provider<AssetRepository> repositoryProvider) {
    return new AssetViewModel_Factory(repositoryProvider);
  }

  public static AssetViewModel newInstance(AssetRepository repository) {
    return new AssetViewModel(repository);
  }
}

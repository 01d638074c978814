/*
 * Constructs AssetRepository for Dagger from an AssetApi provider: create() stores the provider,
 * and each get() resolves the API and calls newInstance, giving a new repository per call.
 */
package com.melmevan.app.feature.assets;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AssetRepository_Factory implements Factory<AssetRepository> {
  private final Provider<AssetApi> assetApiProvider;

  private AssetRepository_Factory(Provider<AssetApi> assetApiProvider) {
    this.assetApiProvider = assetApiProvider;
  }

  @Override
  public AssetRepository get() {
    return newInstance(assetApiProvider.get());
  }

  public static AssetRepository_Factory create(Provider<AssetApi> assetApiProvider) {
    return new AssetRepository_Factory(assetApiProvider);
  }

  /**
   * Can be called directly to build a repository without any provider.
   */
  public static AssetRepository newInstance(AssetApi assetApi) {
    return new AssetRepository(assetApi);
  }
}

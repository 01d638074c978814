/*
 * Adapts NetworkModule.provideAssetApi to Dagger's Factory. get() takes a Retrofit from its
 * provider and delegates to the static method. A null result fails checkNotNullFromProvides. get()
 * does not cache, so each call creates a new proxy.
 */
package com.melmevan.app.core.di;

import com.melmevan.app.feature.assets.AssetApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAssetApiFactory implements Factory<AssetApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideAssetApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AssetApi get() {
    return provideAssetApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAssetApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAssetApiFactory(retrofitProvider);
  }

  public static AssetApi provideAssetApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAssetApi(retrofit));
  }
}

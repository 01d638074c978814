/*
 * Supplies ChittiApi by passing the provider's Retrofit to NetworkModule's provideChittiApi and
 * rejecting a null result.
 */
package com.melmevan.app.core.di;

import com.melmevan.app.feature.chittis.ChittiApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideChittiApiFactory implements Factory<ChittiApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideChittiApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChittiApi get() {
    // Every get resolves Retrofit afresh and calls the module again, because this factory keeps no
    // instance.
    return provideChittiApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideChittiApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideChittiApiFactory(retrofitProvider);
  }

  public static ChittiApi provideChittiApi(Retrofit retrofit) {
    // The static form serves both get and direct callers, so the null check runs on either path.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideChittiApi(retrofit));
  }
}

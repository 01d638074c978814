/*
 * Supplies BankApi by passing the provider's Retrofit to NetworkModule's provideBankApi and
 * rejecting a null result.
 */
package com.melmevan.app.core.di;

import com.melmevan.app.feature.banks.BankApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBankApiFactory implements Factory<BankApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideBankApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BankApi get() {
    // A new Retrofit lookup and module call happen on every get, and nothing is cached here.
    return provideBankApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideBankApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideBankApiFactory(retrofitProvider);
  }

  public static BankApi provideBankApi(Retrofit retrofit) {
    // A null return from the module throws NullPointerException at this point, before any consumer
    // receives the API.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBankApi(retrofit));
  }
}

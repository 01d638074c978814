/*
 * Supplies BillApi by passing the provider's Retrofit to NetworkModule's provideBillApi and
 * rejecting a null result.
 */
package com.melmevan.app.core.di;

import com.melmevan.app.feature.bills.BillApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBillApiFactory implements Factory<BillApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideBillApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BillApi get() {
    // The Retrofit provider is queried on each call, so the API is created again unless the
    // binding is scoped elsewhere.
    return provideBillApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideBillApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideBillApiFactory(retrofitProvider);
  }

  public static BillApi provideBillApi(Retrofit retrofit) {
    // A null result from the module raises NullPointerException here instead of reaching the
    // injected class.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBillApi(retrofit));
  }
}

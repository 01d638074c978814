/*
 * Supplies IncomeApi by passing the provider's Retrofit to NetworkModule's provideIncomeApi and
 * rejecting a null result.
 */
package com.melmevan.app.core.di;

import com.melmevan.app.feature.income.IncomeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideIncomeApiFactory implements Factory<IncomeApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideIncomeApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IncomeApi get() {
    // Retrofit is resolved and the module is called anew on each get, because the factory caches
    // nothing.
    return provideIncomeApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideIncomeApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideIncomeApiFactory(retrofitProvider);
  }

  public static IncomeApi provideIncomeApi(Retrofit retrofit) {
    // A null return from the module method throws NullPointerException here, before injection
    // completes.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideIncomeApi(retrofit));
  }
}

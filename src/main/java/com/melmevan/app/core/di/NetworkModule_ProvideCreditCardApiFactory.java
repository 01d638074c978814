/*
 * Supplies CreditCardApi by passing the provider's Retrofit to NetworkModule's
 * provideCreditCardApi and rejecting a null result.
 */
package com.melmevan.app.core.di;

import com.melmevan.app.feature.creditcards.CreditCardApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCreditCardApiFactory implements Factory<CreditCardApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideCreditCardApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CreditCardApi get() {
    // Retrofit is fetched from its provider on each call, so the factory itself keeps no
    // CreditCardApi between calls.
    return provideCreditCardApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideCreditCardApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCreditCardApiFactory(retrofitProvider);
  }

  public static CreditCardApi provideCreditCardApi(Retrofit retrofit) {
    // The module method is called on the shared INSTANCE, and a null return throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCreditCardApi(retrofit));
  }
}

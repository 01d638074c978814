/*
 * Supplies LoanApi by passing the provider's Retrofit to NetworkModule's provideLoanApi and
 * rejecting a null result.
 */
package com.melmevan.app.core.di;

import com.melmevan.app.feature.loans.LoanApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideLoanApiFactory implements Factory<LoanApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideLoanApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoanApi get() {
    // Every call repeats the Retrofit lookup and the module call, and no LoanApi is stored in this
    // factory.
    return provideLoanApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideLoanApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLoanApiFactory(retrofitProvider);
  }

  public static LoanApi provideLoanApi(Retrofit retrofit) {
    // The null check turns a null module result into NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLoanApi(retrofit));
  }
}

/*
 * Supplies ExpenseApi by passing the provider's Retrofit to NetworkModule's provideExpenseApi and
 * rejecting a null result.
 */
package com.melmevan.app.core.di;

import com.melmevan.app.feature.expense.ExpenseApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideExpenseApiFactory implements Factory<ExpenseApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideExpenseApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExpenseApi get() {
    // Each call performs a new provider lookup and module call, and nothing is held between calls.
    return provideExpenseApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideExpenseApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideExpenseApiFactory(retrofitProvider);
  }

  public static ExpenseApi provideExpenseApi(Retrofit retrofit) {
    // NullPointerException is thrown here if the module hands back null, so consumers never see a
    // null API.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideExpenseApi(retrofit));
  }
}

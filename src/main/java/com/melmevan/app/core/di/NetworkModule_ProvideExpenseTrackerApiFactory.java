/*
 * Supplies ExpenseTrackerApi by passing the Retrofit instance from its provider to NetworkModule's
 * provideExpenseTrackerApi and rejecting a null result.
 */
package com.melmevan.app.core.di;

import com.melmevan.app.feature.expensetracker.ExpenseTrackerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideExpenseTrackerApiFactory implements Factory<ExpenseTrackerApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideExpenseTrackerApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExpenseTrackerApi get() {
    // The provider is asked for Retrofit on every get, so sharing of the API depends on the scope
    // of its binding.
    return provideExpenseTrackerApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideExpenseTrackerApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideExpenseTrackerApiFactory(retrofitProvider);
  }

  public static ExpenseTrackerApi provideExpenseTrackerApi(Retrofit retrofit) {
    // Both get and direct callers go through this method, so a null from the module throws
    // NullPointerException on either path.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideExpenseTrackerApi(retrofit));
  }
}

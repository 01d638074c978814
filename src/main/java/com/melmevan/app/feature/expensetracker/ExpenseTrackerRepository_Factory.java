/*
 * Builds an ExpenseTrackerRepository from an ExpenseTrackerApi. create() stores a Provider of the
 * API, and each get() asks that provider for an API object and passes it to newInstance.
 */
package com.melmevan.app.feature.expensetracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExpenseTrackerRepository_Factory implements Factory<ExpenseTrackerRepository> {
  private final Provider<ExpenseTrackerApi> apiProvider;

  private ExpenseTrackerRepository_Factory(Provider<ExpenseTrackerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ExpenseTrackerRepository get() {
    // Each call constructs a new repository; whether the API object is shared depends on the
    // provider given to create().
    return newInstance(apiProvider.get());
  }

  public static ExpenseTrackerRepository_Factory create(Provider<ExpenseTrackerApi> apiProvider) {
    return new ExpenseTrackerRepository_Factory(apiProvider);
  }

  public static ExpenseTrackerRepository newInstance(ExpenseTrackerApi api) {
    return new ExpenseTrackerRepository(api);
  }
}

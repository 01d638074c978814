/*
 * Builds IncomeRepository from an IncomeApi. create() keeps a Provider of the API, and get()
 * resolves it and passes the result to newInstance, which calls the constructor.
 */
package com.melmevan.app.feature.income;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IncomeRepository_Factory implements Factory<IncomeRepository> {
  private final Provider<IncomeApi> incomeApiProvider;

  private IncomeRepository_Factory(Provider<IncomeApi> incomeApiProvider) {
    this.incomeApiProvider = incomeApiProvider;
  }

  @Override
  public IncomeRepository get() {
    // Each call constructs a new repository, even if the provider returns the same API object.
    return newInstance(incomeApiProvider.get());
  }

  public static IncomeRepository_Factory create(Provider<IncomeApi> incomeApiProvider) {
    return new IncomeRepository_Factory(incomeApiProvider);
  }

  public static IncomeRepository newInstance(IncomeApi incomeApi) {
    return new IncomeRepository(incomeApi);
  }
}

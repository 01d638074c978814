/*
 * Builds ExpenseRepository objects for Dagger. create wraps a provider of ExpenseApi, and each get
 * call takes an API from it and passes it to newInstance, which calls the repository constructor.
 */
package com.melmevan.app.feature.expense;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExpenseRepository_Factory implements Factory<ExpenseRepository> {
  private final Provider<ExpenseApi> expenseApiProvider;

  private ExpenseRepository_Factory(Provider<ExpenseApi> expenseApiProvider) {
    this.expenseApiProvider = expenseApiProvider;
  }

  @Override
  public ExpenseRepository get() {
    return newInstance(expenseApiProvider.get());
  }

  /**
   * Stores the provider without calling it; the API is requested only when get runs.
   */
  public static ExpenseRepository_Factory create(Provider<ExpenseApi> expenseApiProvider) {
    return new ExpenseRepository_Factory(expenseApiProvider);
  }

  public static ExpenseRepository newInstance(ExpenseApi expenseApi) {
    return new ExpenseRepository(expenseApi);
  }
}

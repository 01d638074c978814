/*
 * Builds BankRepository instances from a Dagger Provider for BankApi. create stores the provider,
 * get resolves it on each call and passes the result to newInstance, and newInstance calls the
 * constructor directly so it can also be used with an API object that is already built.
 */
package com.melmevan.app.feature.banks;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BankRepository_Factory implements Factory<BankRepository> {
  private final Provider<BankApi> bankApiProvider;

  private BankRepository_Factory(Provider<BankApi> bankApiProvider) {
    this.bankApiProvider = bankApiProvider;
  }

  @Override
  public BankRepository get() {
    return newInstance(bankApiProvider.get());
  }

  public static BankRepository_Factory create(Provider<BankApi> bankApiProvider) {
    return new BankRepository_Factory(bankApiProvider);
  }

  public static BankRepository newInstance(BankApi bankApi) {
    return new BankRepository(bankApi);
  }
}

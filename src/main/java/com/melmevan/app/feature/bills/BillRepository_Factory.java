/*
 * Builds BillRepository objects for Dagger. create stores the BillApi provider, and each get call
 * reads it and hands the API to newInstance.
 */
package com.melmevan.app.feature.bills;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BillRepository_Factory implements Factory<BillRepository> {
  private final Provider<BillApi> billApiProvider;

  private BillRepository_Factory(Provider<BillApi> billApiProvider) {
    this.billApiProvider = billApiProvider;
  }

  @Override
  public BillRepository get() {
    // The provider is read on every call, so each get builds a new repository unless the provider
    // itself returns a shared API.
    return newInstance(billApiProvider.get());
  }

  public static BillRepository_Factory create(Provider<BillApi> billApiProvider) {
    return new BillRepository_Factory(billApiProvider);
  }

  public static BillRepository newInstance(BillApi billApi) {
    return new BillRepository(billApi);
  }
}

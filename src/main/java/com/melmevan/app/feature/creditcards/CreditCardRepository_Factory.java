/*
 * Creates CreditCardRepository instances for Dagger from a CreditCardApi provider. get resolves
 * the API and passes it to newInstance.
 */
package com.melmevan.app.feature.creditcards;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreditCardRepository_Factory implements Factory<CreditCardRepository> {
  private final Provider<CreditCardApi> apiProvider;

  private CreditCardRepository_Factory(Provider<CreditCardApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CreditCardRepository get() {
    // Builds a new repository on each call, so a single shared repository depends on scoping
    // applied outside this class.
    return newInstance(apiProvider.get());
  }

  public static CreditCardRepository_Factory create(Provider<CreditCardApi> apiProvider) {
    return new CreditCardRepository_Factory(apiProvider);
  }

  public static CreditCardRepository newInstance(CreditCardApi api) {
    // Static path for callers that already hold an API instance.
    return new CreditCardRepository(api);
  }
}

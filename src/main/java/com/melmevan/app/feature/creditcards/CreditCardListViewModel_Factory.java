/*
 * Builds CreditCardListViewModel for Dagger from a single repository provider. create wraps the
 * provider, and get resolves it and calls newInstance.
 */
package com.melmevan.app.feature.creditcards;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreditCardListViewModel_Factory implements Factory<CreditCardListViewModel> {
  private final Provider<CreditCardRepository> repositoryProvider;

  private CreditCardListViewModel_Factory(Provider<CreditCardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreditCardListViewModel get() {
    // Each call yields a new view model; any shared repository comes from the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static CreditCardListViewModel_Factory create(
      Provider<CreditCardRepository> repositoryProvider) {
    return new CreditCardListViewModel_Factory(repositoryProvider);
  }

  public static CreditCardListViewModel newInstance(CreditCardRepository repository) {
    // Static path for callers that already hold the repository.
    return new CreditCardListViewModel(repository);
  }
}

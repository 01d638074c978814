/*
 * Builds CreditCardDetailViewModel instances for Dagger from a credit card repository provider and
 * a SavedStateHandle provider. get resolves both and passes them to newInstance, which calls the
 * constructor.
 */
package com.melmevan.app.feature.creditcards;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreditCardDetailViewModel_Factory implements Factory<CreditCardDetailViewModel> {
  private final Provider<CreditCardRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private CreditCardDetailViewModel_Factory(Provider<CreditCardRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CreditCardDetailViewModel get() {
    // Builds a new view model on every call; reuse of the repository rests on the provider's
    // scoping, not on this class.
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static CreditCardDetailViewModel_Factory create(
      Provider<CreditCardRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CreditCardDetailViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  public static CreditCardDetailViewModel newInstance(CreditCardRepository repository,
      SavedStateHandle savedStateHandle) {
    // Bypasses the providers for callers that already hold both dependencies.
    return new CreditCardDetailViewModel(repository, savedStateHandle);
  }
}

/*
 * Builds AddCreditCardViewModel instances for Dagger from three providers: a credit card
 * repository, a bank repository and a SavedStateHandle. create wraps the providers in a factory.
 * get resolves each provider and hands the results to newInstance, which calls the view model
 * constructor directly.
 */
package com.melmevan.app.feature.creditcards;

import androidx.lifecycle.SavedStateHandle;

import com.melmevan.app.feature.banks.BankRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddCreditCardViewModel_Factory implements Factory<AddCreditCardViewModel> {
  private final Provider<CreditCardRepository> creditCardRepositoryProvider;

  private final Provider<BankRepository> bankRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private AddCreditCardViewModel_Factory(
      Provider<CreditCardRepository> creditCardRepositoryProvider,
      Provider<BankRepository> bankRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
    this.bankRepositoryProvider = bankRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AddCreditCardViewModel get() {
    // Each call asks every provider anew and builds a new view model. Nothing is cached here, so
    // any sharing of repositories rests on how those providers are scoped.
    return newInstance(creditCardRepositoryProvider.get(), bankRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static AddCreditCardViewModel_Factory create(
      Provider<CreditCardRepository> creditCardRepositoryProvider,
      Provider<BankRepository> bankRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Returns a fresh factory on every call, unlike the key factories, which share one instance.
    return new AddCreditCardViewModel_Factory(creditCardRepositoryProvider, bankRepositoryProvider, savedStateHandleProvider);
  }

  public static AddCreditCardViewModel newInstance(CreditCardRepository creditCardRepository,
      BankRepository bankRepository, SavedStateHandle savedStateHandle) {
    // Static, so callers that already hold the dependencies can build the view model without
    // providers.
    return new AddCreditCardViewModel(creditCardRepository, bankRepository, savedStateHandle);
  }
}

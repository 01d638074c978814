/*
 * Supplies AddExpenseViewModel objects to Dagger from four providers: the expense, bank and credit
 * card repositories and a SavedStateHandle. create stores the providers. Each get call asks every
 * provider for a value in constructor order and hands the values to newInstance, which calls the
 * view model constructor directly.
 */
package com.melmevan.app.feature.expense;

import androidx.lifecycle.SavedStateHandle;

import com.melmevan.app.feature.banks.BankRepository;
import com.melmevan.app.feature.creditcards.CreditCardRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddExpenseViewModel_Factory implements Factory<AddExpenseViewModel> {
  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  private final Provider<BankRepository> bankRepositoryProvider;

  private final Provider<CreditCardRepository> creditCardRepositoryProvider;

  /**
   * This provider is read again on every get, so each view model receives whatever handle the
   * provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private AddExpenseViewModel_Factory(Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<BankRepository> bankRepositoryProvider,
      Provider<CreditCardRepository> creditCardRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.bankRepositoryProvider = bankRepositoryProvider;
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * The providers are called left to right. If any of them throws, no view model is built and the
   * exception reaches the caller.
   */
  @Override
  public AddExpenseViewModel get() {
    return newInstance(expenseRepositoryProvider.get(), bankRepositoryProvider.get(), creditCardRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static AddExpenseViewModel_Factory create(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<BankRepository> bankRepositoryProvider,
      Provider<CreditCardRepository> creditCardRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AddExpenseViewModel_Factory(expenseRepositoryProvider, bankRepositoryProvider, creditCardRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Being static, this lets a caller that already holds all four dependencies build the view model
   * without a factory instance.
   */
  public static AddExpenseViewModel newInstance(ExpenseRepository expenseRepository,
      BankRepository bankRepository, CreditCardRepository creditCardRepository,
      SavedStateHandle savedStateHandle) {
    return new AddExpenseViewModel(expenseRepository, bankRepository, creditCardRepository, savedStateHandle);
  }
}

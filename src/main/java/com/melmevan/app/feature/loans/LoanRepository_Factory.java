/*
 * Builds LoanRepository for Dagger from a LoanApi provider: create wraps the provider, and get
 * fetches a LoanApi and hands it to newInstance, which calls the constructor. Each get constructs
 * a new repository, so any sharing has to come from whatever wraps this factory.
 */
package com.melmevan.app.feature.loans;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class LoanRepository_Factory implements Factory<LoanRepository> {
  private final Provider<LoanApi> loanApiProvider;

  private LoanRepository_Factory(Provider<LoanApi> loanApiProvider) {
    this.loanApiProvider = loanApiProvider;
  }

  @Override
  public LoanRepository get() {
    return newInstance(loanApiProvider.get());
  }

  public static LoanRepository_Factory create(Provider<LoanApi> loanApiProvider) {
    return new LoanRepository_Factory(loanApiProvider);
  }

  public static LoanRepository newInstance(LoanApi loanApi) {
    return new LoanRepository(loanApi);
  }
}

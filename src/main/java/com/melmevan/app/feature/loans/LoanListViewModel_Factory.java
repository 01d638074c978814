/*
 * Builds LoanListViewModel for Dagger: create wraps a LoanRepository provider, and each get call
 * asks it for a repository and passes it to newInstance, which calls the constructor. Every get
 * constructs a new view model, and the provider is the only state kept.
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
public final class LoanListViewModel_Factory implements Factory<LoanListViewModel> {
  private final Provider<LoanRepository> repositoryProvider;

  private LoanListViewModel_Factory(Provider<LoanRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoanListViewModel get() {
    // The repository is fetched on every call, so its lifetime follows the provider's.
    return newInstance(repositoryProvider.get());
  }

  public static LoanListViewModel_Factory create(Provider<LoanRepository> repositoryProvider) {
    return new LoanListViewModel_Factory(repositoryProvider);
  }

  public static LoanListViewModel newInstance(LoanRepository repository) {
    return new LoanListViewModel(repository);
  }
}

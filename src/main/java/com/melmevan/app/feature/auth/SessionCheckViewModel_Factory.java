/*
 * Builds SessionCheckViewModel instances by holding one Dagger Provider for each constructor
 * argument. create wraps the two providers, get resolves both providers and hands the results to
 * newInstance, and newInstance calls the constructor directly. Because newInstance is static and
 * takes plain values, it can also be called with dependencies that are already built.
 */
package com.melmevan.app.feature.auth;

import com.melmevan.app.core.data.AppLockStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionCheckViewModel_Factory implements Factory<SessionCheckViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AppLockStore> appLockStoreProvider;

  private SessionCheckViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<AppLockStore> appLockStoreProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.appLockStoreProvider = appLockStoreProvider;
  }

  @Override
  public SessionCheckViewModel get() {
    // The providers are read on each get call rather than in the constructor, so each call
    // receives whatever instances the providers supply at that moment.
    return newInstance(authRepositoryProvider.get(), appLockStoreProvider.get());
  }

  public static SessionCheckViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AppLockStore> appLockStoreProvider) {
    return new SessionCheckViewModel_Factory(authRepositoryProvider, appLockStoreProvider);
  }

  public static SessionCheckViewModel newInstance(AuthRepository authRepository,
      AppLockStore appLockStore) {
    return new SessionCheckViewModel(authRepository, appLockStore);
  }
}

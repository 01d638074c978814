/*
 * Builds UserSessionViewModel instances from a Dagger Provider for AuthRepository and one for
 * AppLockStore. create stores the two providers, get resolves both and passes the results to
 * newInstance, and newInstance calls the constructor directly. Because newInstance is static and
 * takes plain values, it can also be called with dependencies that are already built.
 */
package com.melmevan.app.feature.auth;

import com.melmevan.app.core.data.AppLockStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserSessionViewModel_Factory implements Factory<UserSessionViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AppLockStore> appLockStoreProvider;

  private UserSessionViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<AppLockStore> appLockStoreProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.appLockStoreProvider = appLockStoreProvider;
  }

  @Override
  public UserSessionViewModel get() {
    // Both providers are asked for a value on every call, so no dependency is cached in this
    // factory between calls.
    return newInstance(authRepositoryProvider.get(), appLockStoreProvider.get());
  }

  public static UserSessionViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AppLockStore> appLockStoreProvider) {
    return new UserSessionViewModel_Factory(authRepositoryProvider, appLockStoreProvider);
  }

  public static UserSessionViewModel newInstance(AuthRepository authRepository,
      AppLockStore appLockStore) {
    return new UserSessionViewModel(authRepository, appLockStore);
  }
}

/*
 * Builds LoginViewModel from an AuthRepository provider and an AppLockStore provider, the same
 * pair AppLockViewModel_Factory uses. get() resolves them on every call, repository first, and
 * newInstance passes them to the constructor, yielding a fresh view model each time.
 */
package com.melmevan.app.feature.auth;

import com.melmevan.app.core.data.AppLockStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AppLockStore> appLockStoreProvider;

  private LoginViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<AppLockStore> appLockStoreProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.appLockStoreProvider = appLockStoreProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(authRepositoryProvider.get(), appLockStoreProvider.get());
  }

  /**
   * Captures the providers only; nothing is resolved until get() runs.
   */
  public static LoginViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<AppLockStore> appLockStoreProvider) {
    return new LoginViewModel_Factory(authRepositoryProvider, appLockStoreProvider);
  }

  public static LoginViewModel newInstance(AuthRepository authRepository,
      AppLockStore appLockStore) {
    return new LoginViewModel(authRepository, appLockStore);
  }
}

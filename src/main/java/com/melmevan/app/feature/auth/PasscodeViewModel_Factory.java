/*
 * Creates PasscodeViewModel for Dagger from an AppLockStore provider and an AuthRepository
 * provider. create() captures them. On every call, get() resolves the store first, then the
 * repository, before newInstance runs the constructor, so each get() returns a new view model.
 */
package com.melmevan.app.feature.auth;

import com.melmevan.app.core.data.AppLockStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PasscodeViewModel_Factory implements Factory<PasscodeViewModel> {
  private final Provider<AppLockStore> appLockStoreProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private PasscodeViewModel_Factory(Provider<AppLockStore> appLockStoreProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.appLockStoreProvider = appLockStoreProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public PasscodeViewModel get() {
    return newInstance(appLockStoreProvider.get(), authRepositoryProvider.get());
  }

  public static PasscodeViewModel_Factory create(Provider<AppLockStore> appLockStoreProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new PasscodeViewModel_Factory(appLockStoreProvider, authRepositoryProvider);
  }

  /**
   * The store comes first here, unlike AppLockViewModel and LoginViewModel, whose constructors
   * take the repository first.
   */
  public static PasscodeViewModel newInstance(AppLockStore appLockStore,
      AuthRepository authRepository) {
    return new PasscodeViewModel(appLockStore, authRepository);
  }
}

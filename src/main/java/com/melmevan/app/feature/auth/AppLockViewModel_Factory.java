/*
 * Supplies AppLockViewModel for Dagger from an AuthRepository provider and an AppLockStore
 * provider. create() just captures them. get() resolves both, the repository first, then passes
 * them to newInstance in the order the constructor expects.
 */
package com.melmevan.app.feature.auth;

import com.melmevan.app.core.data.AppLockStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppLockViewModel_Factory implements Factory<AppLockViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AppLockStore> appLockStoreProvider;

  private AppLockViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<AppLockStore> appLockStoreProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.appLockStoreProvider = appLockStoreProvider;
  }

  @Override
  public AppLockViewModel get() {
    return newInstance(authRepositoryProvider.get(), appLockStoreProvider.get());
  }

  public static AppLockViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<AppLockStore> appLockStoreProvider) {
    return new AppLockViewModel_Factory(authRepositoryProvider, appLockStoreProvider);
  }

  /**
   * The order is repository then store, the reverse of the order PasscodeViewModel's constructor
   * takes.
   */
  public static AppLockViewModel newInstance(AuthRepository authRepository,
      AppLockStore appLockStore) {
    return new AppLockViewModel(authRepository, appLockStore);
  }
}

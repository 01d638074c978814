/*
 * Builds SecuritySettingsViewModel for Dagger from an AppLockStore provider and an AuthRepository
 * provider. create wraps the two providers, and each get call asks both for a value and passes
 * them to newInstance, which calls the constructor. Every get constructs a new view model, and no
 * state is kept beyond the providers. Whether instances share the lock store or auth repository
 * depends on the providers supplied.
 */
package com.melmevan.app.feature.profile;

import com.melmevan.app.core.data.AppLockStore;
import com.melmevan.app.feature.auth.AuthRepository;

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
public final class SecuritySettingsViewModel_Factory implements Factory<SecuritySettingsViewModel> {
  private final Provider<AppLockStore> appLockStoreProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private SecuritySettingsViewModel_Factory(Provider<AppLockStore> appLockStoreProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.appLockStoreProvider = appLockStoreProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SecuritySettingsViewModel get() {
    // Lock store comes first and auth repository second, matching the constructor's parameters.
    return newInstance(appLockStoreProvider.get(), authRepositoryProvider.get());
  }

  public static SecuritySettingsViewModel_Factory create(
      Provider<AppLockStore> appLockStoreProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new SecuritySettingsViewModel_Factory(appLockStoreProvider, authRepositoryProvider);
  }

  public static SecuritySettingsViewModel newInstance(AppLockStore appLockStore,
      AuthRepository authRepository) {
    return new SecuritySettingsViewModel(appLockStore, authRepository);
  }
}

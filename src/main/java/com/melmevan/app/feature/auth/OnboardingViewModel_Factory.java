/*
 * Supplies OnboardingViewModel for Dagger from a single AppLockStore provider: create() stores it,
 * and each get() resolves the store and constructs a new view model through newInstance.
 */
package com.melmevan.app.feature.auth;

import com.melmevan.app.core.data.AppLockStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<AppLockStore> appLockStoreProvider;

  private OnboardingViewModel_Factory(Provider<AppLockStore> appLockStoreProvider) {
    this.appLockStoreProvider = appLockStoreProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // The store comes from the provider on each call, so whether it is shared depends on the
    // provider's scope.
    return newInstance(appLockStoreProvider.get());
  }

  public static OnboardingViewModel_Factory create(Provider<AppLockStore> appLockStoreProvider) {
    return new OnboardingViewModel_Factory(appLockStoreProvider);
  }

  public static OnboardingViewModel newInstance(AppLockStore appLockStore) {
    return new OnboardingViewModel(appLockStore);
  }
}

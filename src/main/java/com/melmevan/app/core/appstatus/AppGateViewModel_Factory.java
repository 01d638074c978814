/*
 * Assembles AppGateViewModel from three providers: the status API, the gate state and the status
 * store. The factory keeps only the providers and resolves all three on every get, in the order
 * API, state, store, which matches the constructor's parameter order.
 */
package com.melmevan.app.core.appstatus;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppGateViewModel_Factory implements Factory<AppGateViewModel> {
  private final Provider<AppStatusApi> apiProvider;

  private final Provider<AppGateState> stateProvider;

  private final Provider<AppStatusStore> storeProvider;

  private AppGateViewModel_Factory(Provider<AppStatusApi> apiProvider,
      Provider<AppGateState> stateProvider, Provider<AppStatusStore> storeProvider) {
    this.apiProvider = apiProvider;
    this.stateProvider = stateProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public AppGateViewModel get() {
    // A fresh view model is built on each call, because the factory holds no cached instance.
    return newInstance(apiProvider.get(), stateProvider.get(), storeProvider.get());
  }

  public static AppGateViewModel_Factory create(Provider<AppStatusApi> apiProvider,
      Provider<AppGateState> stateProvider, Provider<AppStatusStore> storeProvider) {
    return new AppGateViewModel_Factory(apiProvider, stateProvider, storeProvider);
  }

  public static AppGateViewModel newInstance(AppStatusApi api, AppGateState state,
      AppStatusStore store) {
    return new AppGateViewModel(api, state, store);
  }
}

/*
 * Builds AppGateInterceptor instances for the Dagger graph. On each get call it pulls an
 * AppGateState and a Json from their providers and passes both to the constructor.
 */
package com.melmevan.app.core.appstatus;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class AppGateInterceptor_Factory implements Factory<AppGateInterceptor> {
  private final Provider<AppGateState> stateProvider;

  private final Provider<Json> jsonProvider;

  private AppGateInterceptor_Factory(Provider<AppGateState> stateProvider,
      Provider<Json> jsonProvider) {
    this.stateProvider = stateProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public AppGateInterceptor get() {
    // Both providers are asked again on every call, so whether the interceptors share one state
    // and one Json depends on how those bindings are scoped.
    return newInstance(stateProvider.get(), jsonProvider.get());
  }

  public static AppGateInterceptor_Factory create(Provider<AppGateState> stateProvider,
      Provider<Json> jsonProvider) {
    return new AppGateInterceptor_Factory(stateProvider, jsonProvider);
  }

  public static AppGateInterceptor newInstance(AppGateState state, Json json) {
    return new AppGateInterceptor(state, json);
  }
}

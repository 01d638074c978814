/*
 * Creates AppLockStore from an Android Context taken from its provider, and each get call builds a
 * new store.
 */
package com.melmevan.app.core.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppLockStore_Factory implements Factory<AppLockStore> {
  private final Provider<Context> contextProvider;

  private AppLockStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppLockStore get() {
    // The factory caches nothing, so whether one store is shared depends on the binding's scope.
    return newInstance(contextProvider.get());
  }

  public static AppLockStore_Factory create(Provider<Context> contextProvider) {
    return new AppLockStore_Factory(contextProvider);
  }

  public static AppLockStore newInstance(Context context) {
    return new AppLockStore(context);
  }
}

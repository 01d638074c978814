/*
 * Creates AppStatusStore from an Android Context that is taken from its provider on each get call.
 */
package com.melmevan.app.core.appstatus;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppStatusStore_Factory implements Factory<AppStatusStore> {
  private final Provider<Context> contextProvider;

  private AppStatusStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppStatusStore get() {
    return newInstance(contextProvider.get());
  }

  public static AppStatusStore_Factory create(Provider<Context> contextProvider) {
    return new AppStatusStore_Factory(contextProvider);
  }

  /**
   * Lets callers build a store directly from a Context without going through a provider, and get
   * uses the same path.
   */
  public static AppStatusStore newInstance(Context context) {
    return new AppStatusStore(context);
  }
}

/*
 * Builds DeviceHeaderInterceptor instances for Dagger: get() takes an Android Context from the
 * stored provider and passes it to newInstance, which calls the constructor, so each get() yields
 * a new interceptor.
 */
package com.melmevan.app.core.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeviceHeaderInterceptor_Factory implements Factory<DeviceHeaderInterceptor> {
  private final Provider<Context> contextProvider;

  private DeviceHeaderInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceHeaderInterceptor get() {
    // The Context is fetched on every call, not when the factory is created.
    return newInstance(contextProvider.get());
  }

  public static DeviceHeaderInterceptor_Factory create(Provider<Context> contextProvider) {
    return new DeviceHeaderInterceptor_Factory(contextProvider);
  }

  public static DeviceHeaderInterceptor newInstance(Context context) {
    return new DeviceHeaderInterceptor(context);
  }
}

/*
 * Supplies FriendlyErrorInterceptor objects, which need no dependencies; create() hands out one
 * shared factory, while each get() still constructs a new interceptor.
 */
package com.melmevan.app.core.network;

import dagger.internal.Factory;

public final class FriendlyErrorInterceptor_Factory implements Factory<FriendlyErrorInterceptor> {
  @Override
  public FriendlyErrorInterceptor get() {
    return newInstance();
  }

  public static FriendlyErrorInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FriendlyErrorInterceptor newInstance() {
    return new FriendlyErrorInterceptor();
  }

  /**
   * Holder class: the JVM initialises INSTANCE once, the first time create() touches it.
   */
  private static final class InstanceHolder {
    static final FriendlyErrorInterceptor_Factory INSTANCE = new FriendlyErrorInterceptor_Factory();
  }
}

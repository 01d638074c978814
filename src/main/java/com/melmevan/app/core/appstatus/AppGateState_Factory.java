/*
 * Supplies AppGateState instances through one shared, stateless factory, and each get call
 * constructs a new state object.
 */
package com.melmevan.app.core.appstatus;

import dagger.internal.Factory;

public final class AppGateState_Factory implements Factory<AppGateState> {
  @Override
  public AppGateState get() {
    return newInstance();
  }

  public static AppGateState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppGateState newInstance() {
    return new AppGateState();
  }

  /**
   * The holder class defers creating the shared factory until create is first called.
   */
  private static final class InstanceHolder {
    static final AppGateState_Factory INSTANCE = new AppGateState_Factory();
  }
}

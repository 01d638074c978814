/*
 * Wraps KeyModule.provide() as a Factory of Boolean: get() and provide() both delegate there and
 * return true, while create() hands out one shared instance.
 */
package com.melmevan.app.feature.auth;

import dagger.internal.Factory;

public final class PasscodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PasscodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PasscodeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder once, the first time create() touches it.
   */
  private static final class InstanceHolder {
    static final PasscodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PasscodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes KeyModule's constant true value as a Boolean factory, and create returns one shared
 * instance.
 */
package com.melmevan.app.core.appstatus;

import dagger.internal.Factory;

public final class AppGateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive boolean from provide into the Boolean that the Factory interface
    // requires.
    return provide();
  }

  public static AppGateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppGateViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AppGateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppGateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

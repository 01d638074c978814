/*
 * Supplies KeyModule's constant true as a Dagger Factory. create returns one shared instance, and
 * get and provide both forward to KeyModule.provide, with get boxing the result to Boolean.
 */
package com.melmevan.app.feature.auth;

import dagger.internal.Factory;

public final class UserSessionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserSessionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserSessionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the single instance until create first reads INSTANCE,
   * through Java's lazy class initialization.
   */
  private static final class InstanceHolder {
    static final UserSessionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserSessionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

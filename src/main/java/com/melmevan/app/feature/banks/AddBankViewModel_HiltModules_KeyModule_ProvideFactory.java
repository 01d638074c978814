/*
 * Supplies KeyModule's constant true as a Dagger Factory. create returns one shared instance, and
 * get and provide both forward to KeyModule.provide, with get boxing to Boolean.
 */
package com.melmevan.app.feature.banks;

import dagger.internal.Factory;

public final class AddBankViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddBankViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddBankViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the single instance until create first reads INSTANCE,
   * through Java's lazy class initialization.
   */
  private static final class InstanceHolder {
    static final AddBankViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddBankViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

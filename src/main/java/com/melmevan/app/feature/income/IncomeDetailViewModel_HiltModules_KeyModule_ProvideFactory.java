/*
 * Presents KeyModule's constant boolean through Dagger's Factory interface. get() returns
 * provide(), and create() returns a single shared instance.
 */
package com.melmevan.app.feature.income;

import dagger.internal.Factory;

public final class IncomeDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IncomeDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IncomeDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when InstanceHolder is first used by create(), and JVM class
   * initialization guarantees this happens once.
   */
  private static final class InstanceHolder {
    static final IncomeDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IncomeDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

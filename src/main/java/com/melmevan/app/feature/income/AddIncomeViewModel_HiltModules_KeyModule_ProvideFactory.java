/*
 * Wraps KeyModule's constant boolean as a Dagger Factory. create() always returns the same
 * instance, and get() forwards to provide().
 */
package com.melmevan.app.feature.income;

import dagger.internal.Factory;

public final class AddIncomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddIncomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddIncomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building INSTANCE until create() first runs, and the JVM initializes
   * it once.
   */
  private static final class InstanceHolder {
    static final AddIncomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddIncomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

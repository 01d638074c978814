/*
 * Exposes KeyModule's boolean through Dagger's Factory interface: get() and provide() both return
 * KeyModule.provide(), and create() returns one shared instance.
 */
package com.melmevan.app.feature.expensetracker;

import dagger.internal.Factory;

public final class ExpenseTrackerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExpenseTrackerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExpenseTrackerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built on the first create() call, when InstanceHolder is first used, and JVM class
   * initialization runs it once.
   */
  private static final class InstanceHolder {
    static final ExpenseTrackerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExpenseTrackerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Wraps ExpenseDetailViewModel_HiltModules.KeyModule.provide in a Dagger Factory of Boolean.
 * create hands out a single instance from a nested holder class, which is initialised on first
 * access, and get returns provide's true boxed.
 */
package com.melmevan.app.feature.expense;

import dagger.internal.Factory;

public final class ExpenseDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExpenseDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExpenseDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ExpenseDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExpenseDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies the KeyModule flag for AddLoanViewModel as a Dagger factory. create returns one shared
 * instance, built when InstanceHolder is first used. get boxes the result of provide, which
 * delegates to KeyModule.provide and so returns true.
 */
package com.melmevan.app.feature.loans;

import dagger.internal.Factory;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AddLoanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddLoanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddLoanViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddLoanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddLoanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

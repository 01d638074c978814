/*
 * Wraps CreditCardListViewModel_HiltModules.KeyModule.provide in a Dagger Factory that always
 * yields true.
 */
package com.melmevan.app.feature.creditcards;

import dagger.internal.Factory;

public final class CreditCardListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive to Boolean.
    return provide();
  }

  public static CreditCardListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared stateless instance, built lazily when InstanceHolder is first loaded;
    // class initialization makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreditCardListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CreditCardListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreditCardListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

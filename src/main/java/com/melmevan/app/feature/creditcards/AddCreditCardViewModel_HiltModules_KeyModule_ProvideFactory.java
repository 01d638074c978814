/*
 * Supplies, as a Dagger Factory, the true flag contributed by
 * AddCreditCardViewModel_HiltModules.KeyModule.
 */
package com.melmevan.app.feature.creditcards;

import dagger.internal.Factory;

public final class AddCreditCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result to Boolean.
    return provide();
  }

  public static AddCreditCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Shares one stateless instance, created on first use by the holder class; JVM class
    // initialization makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddCreditCardViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddCreditCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddCreditCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

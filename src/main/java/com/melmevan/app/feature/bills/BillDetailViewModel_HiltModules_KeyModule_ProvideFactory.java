/*
 * Exposes KeyModule's constant true as a Dagger Boolean factory. get and provide both return
 * KeyModule.provide, and create returns one shared instance.
 */
package com.melmevan.app.feature.bills;

import dagger.internal.Factory;

public final class BillDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder class once, on the first create call, so INSTANCE is built
   * lazily and only once, even across threads.
   */
  private static final class InstanceHolder {
    static final BillDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes KeyModule's constant true as a Dagger Boolean factory. get and provide both return
 * KeyModule.provide, and create returns one shared instance.
 */
package com.melmevan.app.feature.chittis;

import dagger.internal.Factory;

public final class ChittiDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChittiDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChittiDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder class once, on the first create call, so INSTANCE is built
   * lazily and only once, even across threads.
   */
  private static final class InstanceHolder {
    static final ChittiDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChittiDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

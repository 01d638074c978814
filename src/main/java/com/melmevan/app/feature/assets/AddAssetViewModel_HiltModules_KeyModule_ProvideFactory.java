/*
 * Exposes KeyModule.provide() as a Factory of Boolean: get() and provide() both delegate there, so
 * each returns true, and create() returns one shared instance.
 */
package com.melmevan.app.feature.assets;

import dagger.internal.Factory;

public final class AddAssetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true is boxed to Boolean here.
    return provide();
  }

  public static AddAssetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddAssetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddAssetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddAssetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

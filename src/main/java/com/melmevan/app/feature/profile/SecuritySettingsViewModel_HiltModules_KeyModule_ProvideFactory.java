/*
 * Supplies the KeyModule flag for SecuritySettingsViewModel as a Dagger factory. create returns
 * one shared instance, built when InstanceHolder is first used. get boxes the result of provide,
 * which delegates to KeyModule.provide and so returns true.
 */
package com.melmevan.app.feature.profile;

import dagger.internal.Factory;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SecuritySettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SecuritySettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SecuritySettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SecuritySettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SecuritySettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

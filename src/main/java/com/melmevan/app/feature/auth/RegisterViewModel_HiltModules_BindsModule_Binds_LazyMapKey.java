/*
 * Fully qualified RegisterViewModel name matching the class key of the BindsModule entry.
 */
package com.melmevan.app.feature.auth;

public final class RegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RegisterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melmevan.app.feature.auth.RegisterViewModel";
}

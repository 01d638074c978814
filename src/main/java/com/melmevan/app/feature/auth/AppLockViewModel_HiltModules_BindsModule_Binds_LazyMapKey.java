/*
 * Names AppLockViewModel by its fully qualified class name for the BindsModule map key.
 */
package com.melmevan.app.feature.auth;

public final class AppLockViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AppLockViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melmevan.app.feature.auth.AppLockViewModel";
}

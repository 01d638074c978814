/*
 * Fully qualified LoginViewModel name backing the class key of the BindsModule entry.
 */
package com.melmevan.app.feature.auth;

public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoginViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melmevan.app.feature.auth.LoginViewModel";
}

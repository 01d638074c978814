/*
 * Pairs the UserSessionViewModel type with its fully qualified name, the string form of the
 * KeyModule map key.
 */
package com.melmevan.app.feature.auth;

public final class UserSessionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static UserSessionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melmevan.app.feature.auth.UserSessionViewModel";
}

/*
 * Fully qualified PasscodeViewModel name for the class key of the KeyModule map entry.
 */
package com.melmevan.app.feature.auth;

public final class PasscodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PasscodeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melmevan.app.feature.auth.PasscodeViewModel";
}

/*
 * Pairs the AddBankViewModel type with its fully qualified name, the string form of the KeyModule
 * map key.
 */
package com.melmevan.app.feature.banks;

public final class AddBankViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AddBankViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melmevan.app.feature.banks.AddBankViewModel";
}

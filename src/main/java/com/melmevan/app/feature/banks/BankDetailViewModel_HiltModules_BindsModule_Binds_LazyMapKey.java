/*
 * Pairs the BankDetailViewModel type with its fully qualified name, the string form of the
 * BindsModule map key.
 */
package com.melmevan.app.feature.banks;

public final class BankDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BankDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melmevan.app.feature.banks.BankDetailViewModel";
}

/*
 * Holds AddBillViewModel's class name as a string map key, plus a field typed to that class.
 */
package com.melmevan.app.feature.bills;

public final class AddBillViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AddBillViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melmevan.app.feature.bills.AddBillViewModel";
}

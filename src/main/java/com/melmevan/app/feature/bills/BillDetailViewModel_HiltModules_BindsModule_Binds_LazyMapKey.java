/*
 * Holds BillDetailViewModel's class name as a string map key, plus a field typed to that class.
 */
package com.melmevan.app.feature.bills;

public final class BillDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BillDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melmevan.app.feature.bills.BillDetailViewModel";
}

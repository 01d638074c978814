/*
 * Holds BillListViewModel's class name as a string map key, plus a field typed to that class.
 */
package com.melmevan.app.feature.bills;

public final class BillListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BillListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melmevan.app.feature.bills.BillListViewModel";
}

/*
 * Holds IncomeListViewModel's fully qualified class name as the string form of BindsModule's lazy
 * key.
 */
package com.melmevan.app.feature.income;

public final class IncomeListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static IncomeListViewModel keepFieldType;

  public static String lazyClassKeyName =
  "com.melmevan.app.feature.income.IncomeListViewModel";
}

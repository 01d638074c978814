/*
 * Holds AddIncomeViewModel's fully qualified class name as the string form of BindsModule's lazy
 * key.
 */
package com.melmevan.app.feature.income;

public final class AddIncomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AddIncomeViewModel keepFieldType;

  public static String lazyClassKeyName =
  "com.melmevan.app.feature.income.AddIncomeViewModel";
}

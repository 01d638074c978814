/*
 * Holds ExpenseTrackerViewModel's fully qualified class name as the string form of BindsModule's
 * lazy map key.
 */
package com.melmevan.app.feature.expensetracker;

public final class ExpenseTrackerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ExpenseTrackerViewModel keepFieldType;

  public static String lazyClassKeyName =
  "com.melmevan.app.feature.expensetracker.ExpenseTrackerViewModel";
}

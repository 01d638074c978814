/*
 * Holds ExpenseTrackerViewModel's fully qualified class name as the string form of KeyModule's
 * lazy map key.
 */
package com.melmevan.app.feature.expensetracker;

public final class ExpenseTrackerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ExpenseTrackerViewModel keepFieldType;

  public static String lazyClassKeyName =
  "com.melmevan.app.feature.expensetracker.ExpenseTrackerViewModel";
}

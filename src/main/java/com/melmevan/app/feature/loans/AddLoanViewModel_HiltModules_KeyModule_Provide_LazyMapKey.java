/*
 * Holds the fully qualified class name that keys AddLoanViewModel's KeyModule map entry.
 */
package com.melmevan.app.feature.loans;

public final class AddLoanViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.melmevan.app.feature.loans.AddLoanViewModel";

  static AddLoanViewModel keepFieldType = null;
}

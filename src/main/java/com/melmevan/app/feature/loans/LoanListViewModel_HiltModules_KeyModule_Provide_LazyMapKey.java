/*
 * Holds the fully qualified class name that keys LoanListViewModel's KeyModule map entry.
 */
package com.melmevan.app.feature.loans;

public final class LoanListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.melmevan.app.feature.loans.LoanListViewModel";

  static LoanListViewModel keepFieldType = null;
}

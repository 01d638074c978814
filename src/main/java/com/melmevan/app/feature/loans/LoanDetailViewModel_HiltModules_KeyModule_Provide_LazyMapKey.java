/*
 * Holds the fully qualified class name that keys LoanDetailViewModel's KeyModule map entry.
 */
package com.melmevan.app.feature.loans;

public final class LoanDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.melmevan.app.feature.loans.LoanDetailViewModel";

  static LoanDetailViewModel keepFieldType = null;
}

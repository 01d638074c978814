package com.melmevan.app.feature.expense;

public final class ExpenseDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Typed reference keeping ExpenseDetailViewModel tied to its class-name key.
   */
  static ExpenseDetailViewModel keepFieldType;

  /**
   * Fully qualified name of ExpenseDetailViewModel, used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.melmevan.app.feature.expense.ExpenseDetailViewModel";
}

package com.melmevan.app.feature.expense;

public final class ExpenseListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Typed reference keeping ExpenseListViewModel tied to its class-name key.
   */
  static ExpenseListViewModel keepFieldType;

  /**
   * Fully qualified name of ExpenseListViewModel, used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.melmevan.app.feature.expense.ExpenseListViewModel";
}

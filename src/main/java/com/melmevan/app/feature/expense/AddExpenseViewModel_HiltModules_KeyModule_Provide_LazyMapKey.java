package com.melmevan.app.feature.expense;

public final class AddExpenseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Typed reference keeping AddExpenseViewModel tied to its class-name key.
   */
  static AddExpenseViewModel keepFieldType;

  /**
   * Fully qualified name of AddExpenseViewModel, used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.melmevan.app.feature.expense.AddExpenseViewModel";
}

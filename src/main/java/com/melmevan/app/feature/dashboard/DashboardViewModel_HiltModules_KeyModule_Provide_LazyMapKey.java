package com.melmevan.app.feature.dashboard;

public final class DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Typed reference keeping DashboardViewModel tied to its class-name key.
   */
  static DashboardViewModel keepFieldType;

  /**
   * Fully qualified name of DashboardViewModel, used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.melmevan.app.feature.dashboard.DashboardViewModel";
}

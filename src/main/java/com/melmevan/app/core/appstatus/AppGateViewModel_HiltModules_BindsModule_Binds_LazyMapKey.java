package com.melmevan.app.core.appstatus;

/**
 * The key string must stay equal to the fully qualified name of AppGateViewModel.
 */
public final class AppGateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Class name used as the lazy class key of the view model map entry.
  public static String lazyClassKeyName = "com.melmevan.app.core.appstatus.AppGateViewModel";

  static AppGateViewModel keepFieldType;
}

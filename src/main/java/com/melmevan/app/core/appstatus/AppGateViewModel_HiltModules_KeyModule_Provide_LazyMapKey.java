package com.melmevan.app.core.appstatus;

/**
 * Must carry the same key string as the BindsModule key class.
 */
public final class AppGateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name used as the lazy class key of the view model map entry.
  public static String lazyClassKeyName = "com.melmevan.app.core.appstatus.AppGateViewModel";

  static AppGateViewModel keepFieldType;
}

/*
 * Holds the fully qualified class name that keys SecuritySettingsViewModel's BindsModule map
 * entry.
 */
package com.melmevan.app.feature.profile;

public final class SecuritySettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.melmevan.app.feature.profile.SecuritySettingsViewModel";

  static SecuritySettingsViewModel keepFieldType = null;
}

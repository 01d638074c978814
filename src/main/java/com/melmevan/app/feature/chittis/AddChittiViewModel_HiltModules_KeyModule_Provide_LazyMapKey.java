/*
 * Holds AddChittiViewModel's class name as a string map key, plus a field typed to that class.
 */
package com.melmevan.app.feature.chittis;

public final class AddChittiViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AddChittiViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melmevan.app.feature.chittis.AddChittiViewModel";
}

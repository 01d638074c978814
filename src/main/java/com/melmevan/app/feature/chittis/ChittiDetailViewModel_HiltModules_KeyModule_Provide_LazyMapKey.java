/*
 * Holds ChittiDetailViewModel's class name as a string map key, plus a field typed to that class.
 */
package com.melmevan.app.feature.chittis;

public final class ChittiDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChittiDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melmevan.app.feature.chittis.ChittiDetailViewModel";
}

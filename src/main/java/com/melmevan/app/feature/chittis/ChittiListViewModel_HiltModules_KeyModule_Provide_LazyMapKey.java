/*
 * Holds ChittiListViewModel's class name as a string map key, plus a field typed to that class.
 */
package com.melmevan.app.feature.chittis;

public final class ChittiListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChittiListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melmevan.app.feature.chittis.ChittiListViewModel";
}

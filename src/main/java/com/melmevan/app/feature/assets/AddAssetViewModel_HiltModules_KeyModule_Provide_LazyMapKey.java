/*
 * Stores the fully qualified AddAssetViewModel name for the class key on the KeyModule provide
 * entry.
 */
package com.melmevan.app.feature.assets;

public final class AddAssetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AddAssetViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melmevan.app.feature.assets.AddAssetViewModel";
}

/*
 * Holds the fully qualified name of AssetViewModel for the KeyModule map entry key.
 */
package com.melmevan.app.feature.assets;

public final class AssetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AssetViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melmevan.app.feature.assets.AssetViewModel";
}

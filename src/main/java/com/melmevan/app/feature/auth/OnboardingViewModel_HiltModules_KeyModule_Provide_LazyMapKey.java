/*
 * Fully qualified OnboardingViewModel name, matching the class key of the KeyModule map entry.
 */
package com.melmevan.app.feature.auth;

public final class OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OnboardingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melmevan.app.feature.auth.OnboardingViewModel";
}

package com.melmevan.app.feature.creditcards;

/**
 * A generated class to be used as a key in map multibindings. The key is the fully qualified name of the target class to be bound.
 */
public final class CreditCardDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match CreditCardDetailViewModel's fully qualified name, or lookups by this key miss it.
   */
  public static String lazyClassKeyName = "com.melmevan.app.feature.creditcards.CreditCardDetailViewModel";

  static CreditCardDetailViewModel keepFieldType;
}

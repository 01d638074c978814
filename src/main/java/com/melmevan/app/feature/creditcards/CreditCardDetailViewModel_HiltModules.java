/*
 * Adds CreditCardDetailViewModel to two class-keyed Dagger maps. BindsModule maps the key to the
 * view model and KeyModule maps the same key to true.
 */
package com.melmevan.app.feature.creditcards;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module to bind {@link CreditCardDetailViewModel} with lazy key {@code "com.melmevan.app.feature.creditcards.CreditCardDetailViewModel"}
 */
public final class CreditCardDetailViewModel_HiltModules {
  /**
   * Never instantiated; the class only holds the nested modules.
   */
  private CreditCardDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body: Dagger binds the concrete view model under its ViewModel supertype
     * for the map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CreditCardDetailViewModel.class)
    public abstract ViewModel binds(CreditCardDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreditCardDetailViewModel.class)
    public static boolean provide() {
      // Constant true; only the key of the entry carries information.
      return true;
    }
  }
}

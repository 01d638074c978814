/*
 * Adds CreditCardListViewModel to two class-keyed Dagger maps. BindsModule maps the key to the
 * view model and KeyModule maps the same key to true.
 */
package com.melmevan.app.feature.creditcards;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module to bind {@link CreditCardListViewModel} with lazy key {@code "com.melmevan.app.feature.creditcards.CreditCardListViewModel"}
 */
public final class CreditCardListViewModel_HiltModules {
  /**
   * Never instantiated; the class only groups the nested modules.
   */
  private CreditCardListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body: Dagger binds the concrete view model under its ViewModel supertype for the map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CreditCardListViewModel.class)
    public abstract ViewModel binds(CreditCardListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreditCardListViewModel.class)
    public static boolean provide() {
      // Constant true; the entry's key is what matters.
      return true;
    }
  }
}

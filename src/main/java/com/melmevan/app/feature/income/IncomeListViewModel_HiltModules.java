/*
 * Registers IncomeListViewModel in two Dagger map bindings under a lazy class key. BindsModule
 * maps the key to the view model typed as ViewModel, and KeyModule maps it to a constant boolean.
 */
package com.melmevan.app.feature.income;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IncomeListViewModel_HiltModules {
  private IncomeListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger maps the key to the injected IncomeListViewModel, so no body is needed.
     */
    @Binds
    @IntoMap
    @LazyClassKey(IncomeListViewModel.class)
    public abstract ViewModel binds(IncomeListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is constant true, so only the key's presence matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(IncomeListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

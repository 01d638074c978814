/*
 * Adds IncomeDetailViewModel to two Dagger map bindings keyed lazily by its class. BindsModule
 * maps the key to the view model as a ViewModel, and KeyModule maps it to a constant boolean.
 */
package com.melmevan.app.feature.income;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IncomeDetailViewModel_HiltModules {
  private IncomeDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed: Dagger maps the key to the injected IncomeDetailViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(IncomeDetailViewModel.class)
    public abstract ViewModel binds(IncomeDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value never varies, since it is always true, so only the entry's key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(IncomeDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

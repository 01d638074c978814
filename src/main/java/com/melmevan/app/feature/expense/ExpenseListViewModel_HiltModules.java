/*
 * Registers ExpenseListViewModel under a lazy class key in two Dagger map multibindings.
 * BindsModule maps the key to the view model typed as ViewModel, and KeyModule maps the same key
 * to true.
 */
package com.melmevan.app.feature.expense;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ExpenseListViewModel_HiltModules {
  private ExpenseListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ExpenseListViewModel.class)
    public abstract ViewModel binds(ExpenseListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ExpenseListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers ExpenseDetailViewModel in two Dagger map multibindings under the same lazy class key.
 * BindsModule puts the view model, typed as ViewModel, into one map, and KeyModule puts the value
 * true into the other.
 */
package com.melmevan.app.feature.expense;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ExpenseDetailViewModel_HiltModules {
  private ExpenseDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ExpenseDetailViewModel.class)
    public abstract ViewModel binds(ExpenseDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ExpenseDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

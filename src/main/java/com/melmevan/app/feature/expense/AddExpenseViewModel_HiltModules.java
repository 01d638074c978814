/*
 * Registers AddExpenseViewModel under a lazy class key in two Dagger map multibindings.
 * BindsModule maps the key to the view model as a ViewModel, and KeyModule maps the same key to a
 * constant true.
 */
package com.melmevan.app.feature.expense;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddExpenseViewModel_HiltModules {
  private AddExpenseViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddExpenseViewModel.class)
    public abstract ViewModel binds(AddExpenseViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned value is the constant true in every case; the map entry carries the class key
     * alone.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AddExpenseViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

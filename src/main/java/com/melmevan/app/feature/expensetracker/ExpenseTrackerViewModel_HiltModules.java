/*
 * Registers ExpenseTrackerViewModel in two Dagger map bindings under the same lazy class key.
 * BindsModule adds the view model, typed as ViewModel, and KeyModule adds a constant boolean.
 */
package com.melmevan.app.feature.expensetracker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ExpenseTrackerViewModel_HiltModules {
  private ExpenseTrackerViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ExpenseTrackerViewModel.class)
    public abstract ViewModel binds(ExpenseTrackerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence carries meaning, since the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ExpenseTrackerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

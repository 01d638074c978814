/*
 * Registers LoanListViewModel in two Dagger map multibindings keyed lazily by its class: KeyModule
 * contributes a true flag, and BindsModule binds the injected instance as a ViewModel. Both use
 * the same class key, so lookups by that class find matching entries.
 */
package com.melmevan.app.feature.loans;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoanListViewModel_HiltModules {
  private LoanListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @SuppressWarnings("KotlinInternal")
    @LazyClassKey(LoanListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @SuppressWarnings("KotlinInternal")
    @LazyClassKey(LoanListViewModel.class)
    public abstract ViewModel binds(LoanListViewModel vm);
  }
}

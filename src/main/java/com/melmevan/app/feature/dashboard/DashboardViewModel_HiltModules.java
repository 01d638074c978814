/*
 * Registers DashboardViewModel in two Dagger map multibindings, both keyed lazily by its class.
 * BindsModule maps that key to the view model typed as ViewModel, and KeyModule maps the same key
 * to the value true.
 */
package com.melmevan.app.feature.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DashboardViewModel_HiltModules {
  private DashboardViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DashboardViewModel.class)
    public abstract ViewModel binds(DashboardViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DashboardViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers AppGateViewModel in Hilt's view model maps, using the lazy class key for
 * AppGateViewModel in both modules. KeyModule adds a true entry, and BindsModule maps that key to
 * the view model typed as ViewModel.
 */
package com.melmevan.app.core.appstatus;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AppGateViewModel_HiltModules {
  private AppGateViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AppGateViewModel.class)
    public static boolean provide() {
      // The value carries no data and only marks that the class key is present.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AppGateViewModel.class)
    public abstract ViewModel binds(AppGateViewModel vm);
  }
}

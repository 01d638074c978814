/*
 * Registers AppLockViewModel under its class key twice: BindsModule puts the view model into a map
 * of ViewModel values, and KeyModule puts true into a map of Boolean values.
 */
package com.melmevan.app.feature.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AppLockViewModel_HiltModules {
  private AppLockViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AppLockViewModel.class)
    public abstract ViewModel binds(AppLockViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The method is static, so Dagger can call it without a KeyModule instance, which the private
     * constructor forbids anyway.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AppLockViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

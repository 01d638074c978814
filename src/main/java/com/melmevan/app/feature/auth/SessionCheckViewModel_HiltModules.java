/*
 * Registers SessionCheckViewModel under a lazy class key in two Dagger map bindings. BindsModule
 * maps the key to the ViewModel itself, and KeyModule maps the same key to true, so both maps hold
 * an entry for this class.
 */
package com.melmevan.app.feature.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SessionCheckViewModel_HiltModules {
  private SessionCheckViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds exposes the injected SessionCheckViewModel as a ViewModel in the class-keyed map, with
     * no provider body to write.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SessionCheckViewModel.class)
    public abstract ViewModel binds(SessionCheckViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SessionCheckViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

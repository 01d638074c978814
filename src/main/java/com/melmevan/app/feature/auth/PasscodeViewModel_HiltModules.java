/*
 * Adds PasscodeViewModel to two maps keyed by its class: BindsModule supplies the view model
 * itself as a ViewModel, and KeyModule supplies true.
 */
package com.melmevan.app.feature.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PasscodeViewModel_HiltModules {
  private PasscodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PasscodeViewModel.class)
    public abstract ViewModel binds(PasscodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The method is static with a constant result, so it needs no module instance and no inputs.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PasscodeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers AddAssetViewModel in two maps keyed by its class: BindsModule maps the class to the
 * view model typed as ViewModel, and KeyModule maps the same class to true.
 */
package com.melmevan.app.feature.assets;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddAssetViewModel_HiltModules {
  /**
   * The class only holds the nested modules, and its private constructor blocks instances.
   */
  private AddAssetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddAssetViewModel.class)
    public abstract ViewModel binds(AddAssetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddAssetViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

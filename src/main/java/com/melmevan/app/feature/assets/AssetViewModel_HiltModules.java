/*
 * Adds AssetViewModel to two maps keyed by its class: BindsModule contributes the view model
 * itself typed as ViewModel, and KeyModule contributes the flag true.
 */
package com.melmevan.app.feature.assets;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AssetViewModel_HiltModules {
  private AssetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The method is abstract and has no body, so Dagger binds the injected AssetViewModel as this
     * map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AssetViewModel.class)
    public abstract ViewModel binds(AssetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AssetViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

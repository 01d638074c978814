/*
 * Declares two Dagger modules for ChittiDetailViewModel. BindsModule adds the view model to a
 * ViewModel map, and KeyModule adds true to a Boolean map, both under the same lazy class key so
 * the two entries stay paired.
 */
package com.melmevan.app.feature.chittis;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChittiDetailViewModel_HiltModules {
  private ChittiDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChittiDetailViewModel.class)
    public abstract ViewModel binds(ChittiDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChittiDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

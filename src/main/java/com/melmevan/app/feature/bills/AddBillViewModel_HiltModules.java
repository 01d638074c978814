/*
 * Declares two Dagger modules for AddBillViewModel. BindsModule adds the view model to a ViewModel
 * map, and KeyModule adds true to a Boolean map, both under the same lazy class key so the two
 * entries line up.
 */
package com.melmevan.app.feature.bills;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddBillViewModel_HiltModules {
  private AddBillViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddBillViewModel.class)
    public abstract ViewModel binds(AddBillViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddBillViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Builds ChittiRepository objects for Dagger. create stores the ChittiApi provider, and each get
 * call reads it and hands the API to newInstance.
 */
package com.melmevan.app.feature.chittis;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChittiRepository_Factory implements Factory<ChittiRepository> {
  private final Provider<ChittiApi> chittiApiProvider;

  private ChittiRepository_Factory(Provider<ChittiApi> chittiApiProvider) {
    this.chittiApiProvider = chittiApiProvider;
  }

  @Override
  public ChittiRepository get() {
    // The provider is read on every call, so each get builds a new repository unless the provider
    // itself returns a shared API instance.
    return newInstance(chittiApiProvider.get());
  }

  public static ChittiRepository_Factory create(Provider<ChittiApi> chittiApiProvider) {
    return new ChittiRepository_Factory(chittiApiProvider);
  }

  public static ChittiRepository newInstance(ChittiApi chittiApi) {
    return new ChittiRepository(chittiApi);
  }
}

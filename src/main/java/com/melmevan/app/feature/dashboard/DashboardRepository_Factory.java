/*
 * Builds DashboardRepository objects for Dagger. create stores a provider of DashboardApi, and
 * each get call takes an API from that provider and passes it to newInstance, which calls the
 * repository constructor.
 */
package com.melmevan.app.feature.dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DashboardRepository_Factory implements Factory<DashboardRepository> {
  private final Provider<DashboardApi> dashboardApiProvider;

  private DashboardRepository_Factory(Provider<DashboardApi> dashboardApiProvider) {
    this.dashboardApiProvider = dashboardApiProvider;
  }

  @Override
  public DashboardRepository get() {
    // newInstance uses new on every call, so each get returns a distinct repository.
    return newInstance(dashboardApiProvider.get());
  }

  public static DashboardRepository_Factory create(Provider<DashboardApi> dashboardApiProvider) {
    return new DashboardRepository_Factory(dashboardApiProvider);
  }

  public static DashboardRepository newInstance(DashboardApi dashboardApi) {
    return new DashboardRepository(dashboardApi);
  }
}

/*
 * Supplies the AppStatusApi by passing the Retrofit instance from its provider to NetworkModule's
 * provideAppStatusApi. The result is checked for null, so a module method that returns null fails
 * at injection time instead of handing null to consumers.
 */
package com.melmevan.app.core.di;

import com.melmevan.app.core.appstatus.AppStatusApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAppStatusApiFactory implements Factory<AppStatusApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideAppStatusApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppStatusApi get() {
    return provideAppStatusApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAppStatusApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAppStatusApiFactory(retrofitProvider);
  }

  public static AppStatusApi provideAppStatusApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAppStatusApi(retrofit));
  }
}

/*
 * Builds the app's OkHttpClient by gathering four interceptors and a token authenticator from
 * their providers and passing them to NetworkModule's provideOkHttpClient. How the interceptors
 * are ordered and attached is decided inside that module method, not here. The factory only holds
 * providers, and each get resolves all five dependencies and asks the module for a client. A null
 * client from the module raises NullPointerException.
 */
package com.melmevan.app.core.di;

import com.melmevan.app.core.appstatus.AppGateInterceptor;
import com.melmevan.app.core.network.AuthInterceptor;
import com.melmevan.app.core.network.DeviceHeaderInterceptor;
import com.melmevan.app.core.network.FriendlyErrorInterceptor;
import com.melmevan.app.core.network.TokenAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<FriendlyErrorInterceptor> friendlyErrorInterceptorProvider;

  private final Provider<DeviceHeaderInterceptor> deviceHeaderInterceptorProvider;

  private final Provider<AppGateInterceptor> appGateInterceptorProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private NetworkModule_ProvideOkHttpClientFactory(
      Provider<FriendlyErrorInterceptor> friendlyErrorInterceptorProvider,
      Provider<DeviceHeaderInterceptor> deviceHeaderInterceptorProvider,
      Provider<AppGateInterceptor> appGateInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider) {
    this.friendlyErrorInterceptorProvider = friendlyErrorInterceptorProvider;
    this.deviceHeaderInterceptorProvider = deviceHeaderInterceptorProvider;
    this.appGateInterceptorProvider = appGateInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The dependencies are resolved left to right in the module method's parameter order. All five
    // types differ, so passing them in the wrong order would fail to compile rather than silently
    // miswire the client.
    return provideOkHttpClient(friendlyErrorInterceptorProvider.get(), deviceHeaderInterceptorProvider.get(), appGateInterceptorProvider.get(), authInterceptorProvider.get(), tokenAuthenticatorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<FriendlyErrorInterceptor> friendlyErrorInterceptorProvider,
      Provider<DeviceHeaderInterceptor> deviceHeaderInterceptorProvider,
      Provider<AppGateInterceptor> appGateInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(friendlyErrorInterceptorProvider, deviceHeaderInterceptorProvider, appGateInterceptorProvider, authInterceptorProvider, tokenAuthenticatorProvider);
  }

  /**
   * This static form builds a client from dependencies that are already constructed. Both get and
   * direct callers go through it, so the null check covers both paths.
   */
  public static OkHttpClient provideOkHttpClient(
      FriendlyErrorInterceptor friendlyErrorInterceptor,
      DeviceHeaderInterceptor deviceHeaderInterceptor, AppGateInterceptor appGateInterceptor,
      AuthInterceptor authInterceptor, TokenAuthenticator tokenAuthenticator) {
    // The module method is called on NetworkModule's single INSTANCE, so no module object is
    // created for each client.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(friendlyErrorInterceptor, deviceHeaderInterceptor, appGateInterceptor, authInterceptor, tokenAuthenticator));
  }
}

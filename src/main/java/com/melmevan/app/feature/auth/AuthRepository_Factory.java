/*
 * Creates AuthRepository for Dagger from two providers, an AuthApi and a SecureTokenStore.
 * create() stores them, and get() resolves both on each call and passes them to newInstance, which
 * runs the constructor and returns a new repository.
 */
package com.melmevan.app.feature.auth;

import com.melmevan.app.core.data.SecureTokenStore;
import com.melmevan.app.core.network.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<SecureTokenStore> tokenStoreProvider;

  private AuthRepository_Factory(Provider<AuthApi> authApiProvider,
      Provider<SecureTokenStore> tokenStoreProvider) {
    this.authApiProvider = authApiProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public AuthRepository get() {
    return newInstance(authApiProvider.get(), tokenStoreProvider.get());
  }

  public static AuthRepository_Factory create(Provider<AuthApi> authApiProvider,
      Provider<SecureTokenStore> tokenStoreProvider) {
    return new AuthRepository_Factory(authApiProvider, tokenStoreProvider);
  }

  /**
   * The API comes first, then the token store, matching the constructor.
   */
  public static AuthRepository newInstance(AuthApi authApi, SecureTokenStore tokenStore) {
    return new AuthRepository(authApi, tokenStore);
  }
}

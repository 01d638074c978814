/*
 * Creates TokenAuthenticator objects for Dagger from a SecureTokenStore provider: create() wraps
 * the provider, and get() resolves the store and passes it to newInstance, which runs the
 * constructor.
 */
package com.melmevan.app.core.network;

import com.melmevan.app.core.data.SecureTokenStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TokenAuthenticator_Factory implements Factory<TokenAuthenticator> {
  private final Provider<SecureTokenStore> tokenStoreProvider;

  private TokenAuthenticator_Factory(Provider<SecureTokenStore> tokenStoreProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public TokenAuthenticator get() {
    // Whether every authenticator shares one store depends on how the supplied provider is scoped.
    return newInstance(tokenStoreProvider.get());
  }

  public static TokenAuthenticator_Factory create(Provider<SecureTokenStore> tokenStoreProvider) {
    return new TokenAuthenticator_Factory(tokenStoreProvider);
  }

  public static TokenAuthenticator newInstance(SecureTokenStore tokenStore) {
    return new TokenAuthenticator(tokenStore);
  }
}

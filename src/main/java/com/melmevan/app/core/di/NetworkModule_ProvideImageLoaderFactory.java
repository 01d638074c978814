/*
 * Supplies the Coil ImageLoader by passing the provided application context and OkHttpClient to
 * NetworkModule.provideImageLoader. A null result fails checkNotNullFromProvides.
 */
package com.melmevan.app.core.di;

import android.content.Context;

import coil3.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private NetworkModule_ProvideImageLoaderFactory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ImageLoader get() {
    // Both providers are read on every get(), and each call builds a new loader; this factory
    // itself keeps no instance.
    return provideImageLoader(contextProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideImageLoaderFactory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideImageLoaderFactory(contextProvider, okHttpClientProvider);
  }

  public static ImageLoader provideImageLoader(Context context, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideImageLoader(context, okHttpClient));
  }
}

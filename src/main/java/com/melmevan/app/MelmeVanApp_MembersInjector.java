/*
 * Fills MelmeVanApp's injected imageLoader field. injectMembers draws one ImageLoader from the
 * provider on each call and assigns it, and the static injectImageLoader assigns a given loader
 * directly to an instance.
 */
package com.melmevan.app;

import coil3.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MelmeVanApp_MembersInjector implements MembersInjector<MelmeVanApp> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private MelmeVanApp_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<MelmeVanApp> create(Provider<ImageLoader> imageLoaderProvider) {
    return new MelmeVanApp_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(MelmeVanApp instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(MelmeVanApp instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}

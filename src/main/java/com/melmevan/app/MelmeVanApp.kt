package com.melmevan.app

import coil3.ImageLoader
import coil3.PlatformContext
import coil3.SingletonImageLoader
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/** The application: Hilt's root, whose injected ImageLoader serves as Coil's singleton loader. */
@HiltAndroidApp
class MelmeVanApp : Hilt_MelmeVanApp(), SingletonImageLoader.Factory {

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun newImageLoader(context: PlatformContext): ImageLoader = imageLoader
}

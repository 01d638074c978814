/*
 * Stamps each request with the app version, the platform name and the device model as X- headers.
 */
package com.melmevan.app.core.network

import android.content.Context
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

/** Tells the backend which app version and device call it; the app-status gate compares the version. */
@Singleton
class DeviceHeaderInterceptor @Inject constructor(
    @ApplicationContext private val context: Context,
) : Interceptor {

    /**
     * The version is looked up once per interceptor instance. A lookup failure or a null
     * versionName falls back to "0".
     */
    private val appVersion: String by lazy {
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }
            .getOrNull() ?: "0"
    }

    /**
     * header() replaces any existing value with the same name rather than adding a second header.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("X-App-Version", appVersion)
                .header("X-Platform", "android")
                .header("X-Device-Model", Build.MODEL ?: "unknown")
                .build()
        )
}

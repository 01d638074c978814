package com.melmevan.app.core.network

import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

/** Turns a failed connection into an IOException whose message can be shown to the user as is. */
@Singleton
class FriendlyErrorInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        try {
            chain.proceed(chain.request())
        } catch (e: IOException) {
            throw IOException(FRIENDLY_MESSAGE, e)
        }

    companion object {
        const val FRIENDLY_MESSAGE =
            "Unable to reach the server. Please check your connection and try again."
    }
}

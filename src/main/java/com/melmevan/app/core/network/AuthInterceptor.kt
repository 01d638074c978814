/*
 * Adds the stored access token to outgoing requests, reading it synchronously on the calling
 * network thread.
 */
package com.melmevan.app.core.network

import com.melmevan.app.core.data.SecureTokenStore
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the stored access token as `Authorization: Bearer …` with every call that has none. */
class AuthInterceptor @Inject constructor(
    private val tokenStore: SecureTokenStore,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A request that already carries Authorization is passed through unchanged, so a
        // caller-set header wins.
        if (request.header("Authorization") != null) return chain.proceed(request)
        // runBlocking waits for the DataStore read. With no stored token, the request goes out
        // without authorization.
        val token = runBlocking { tokenStore.getAccessToken() } ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}

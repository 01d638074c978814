package com.melmevan.app.core.appstatus

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Peeks at OkHttp responses, reads a 503 / 426 body as an [AppGateError] and hands it to [AppGateState].
 *
 * A failed connection (`IOException`) touches no state here:
 * the blocking state changes only when the server answers with a refusal.
 */
@Singleton
class AppGateInterceptor @Inject constructor(
    private val state: AppGateState,
    private val json: Json,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // Only 503 and 426 can carry a gate body; every other response passes through untouched.
        if (response.code != 503 && response.code != 426) return response

        // Consuming the original body would leave it unreadable afterwards,
        // so peekBody reads a copy and the original is returned as it is.
        val error = runCatching {
            // A body over 64 KiB arrives cut off and fails to decode; runCatching then gives null
            // and the state stays unchanged.
            val body = response.peekBody(64 * 1024).string()
            json.decodeFromString<AppGateError>(body)
        }.getOrNull()

        if (error != null) state.block(error)
        return response
    }
}

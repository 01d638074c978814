/*
 * Refreshes expired access tokens for OkHttp: on an authentication challenge such as a 401,
 * authenticate returns the failed request rebuilt with a new Bearer header, or null to give up. A
 * mutex serializes callers, so concurrent failures reuse a token another caller already stored
 * instead of refreshing again. A rejected refresh clears the stored tokens.
 */
package com.melmevan.app.core.network

import com.melmevan.app.core.data.SecureTokenStore
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json
import okhttp3.Authenticator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@Singleton
class TokenAuthenticator @Inject constructor(
    private val tokenStore: SecureTokenStore,
) : Authenticator {

    /**
     * Held for the whole check-and-refresh so only one refresh runs at a time on this singleton.
     */
    private val mutex = Mutex()

    // Separate client used only for the refresh call
    private val refreshApi: AuthApi by lazy {
        val json = Json { ignoreUnknownKeys = true; isLenient = true }
        Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl)
            .client(OkHttpClient.Builder().build())
            .addConverterFactory(
                json.asConverterFactory("application/json".toMediaType())
            )
            .build()
            .create(AuthApi::class.java)
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // Give up once a request has already been retried
        if (response.responseCount() >= 2) return null

        // authenticate must return synchronously, so the calling OkHttp thread blocks here.
        return runBlocking {
            mutex.lock()
            try {
                val refreshToken = tokenStore.getRefreshToken() ?: return@runBlocking null
                // The token the failed request carried, compared below with the stored one.
                val currentToken = response.request.header("Authorization")?.removePrefix("Bearer ")

                // If token already refreshed by another thread, retry with new token
                val storedToken = tokenStore.getAccessToken()
                if (storedToken != null && storedToken != currentToken) {
                    return@runBlocking response.request.newBuilder()
                        .header("Authorization", "Bearer $storedToken")
                        .build()
                }

                try {
                    val refreshResp = refreshApi.refresh(refreshToken)

                    // A false status or any missing token counts as rejection.
                    if (!refreshResp.status
                        || refreshResp.accessToken == null || refreshResp.refreshToken == null
                    ) {
                        tokenStore.clear()
                        return@runBlocking null
                    }

                    tokenStore.saveTokens(
                        refreshResp.accessToken,
                        refreshResp.refreshToken,
                        refreshResp.expiresIn ?: 900,
                    )

                    response.request.newBuilder()
                        .header("Authorization", "Bearer ${refreshResp.accessToken}")
                        .build()
                } catch (_: Exception) {
                    // Exceptions give up without clearing tokens, so a later request can try
                    // refreshing again.
                    null
                }
            } finally {
                // Runs on every early return too, so the lock is never left held.
                mutex.unlock()
            }
        }
    }

    /**
     * Counts this response plus its priorResponse chain: a first 401 gives 1, a 401 on the retried
     * request gives 2.
     */
    private fun Response.responseCount(): Int {
        var result = 1
        var prior = priorResponse
        while (prior != null) {
            result++
            prior = prior.priorResponse
        }
        return result
    }
}

/*
 * Wraps the auth API so each call returns a Result and successful sign-ins persist tokens through
 * the secure store. login, register and refreshSession share one shape: call the API, require a
 * true status plus both tokens, save them, otherwise fail with the server's message or a fixed
 * fallback. Exceptions thrown by those three calls become user-facing text through messageFrom.
 * isLoggedIn simply mirrors the store's flow, so it changes when saveTokens or clear run.
 */
package com.melmevan.app.feature.auth

import com.melmevan.app.core.data.SecureTokenStore
import com.melmevan.app.core.network.AuthApi
import com.melmevan.app.core.network.TokenResponse
import com.melmevan.app.core.network.UserProfile
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.HttpException

@Singleton
class AuthRepository @Inject constructor(
    private val authApi: AuthApi,
    private val tokenStore: SecureTokenStore
) {

    val isLoggedIn: Flow<Boolean> = tokenStore.isLoggedIn

    /**
     * The parser is lenient and skips unknown keys so error bodies with extra fields still decode.
     * A body that still fails to parse gives null, and the fallback is used.
     */
    private val errorBodyJson = Json { ignoreUnknownKeys = true; isLenient = true }

    /**
     * HTTP errors take the message field of the error body, read as a TokenResponse. IO errors use
     * the exception's own message, and anything else uses the fallback. For example, a 401 whose
     * body decodes but has no message ends in the fallback.
     */
    private fun messageFrom(e: Exception, fallback: String): String =
        when (e) {
            is HttpException -> e.response()?.errorBody()?.string()
                ?.let { runCatching { errorBodyJson.decodeFromString<TokenResponse>(it).message }.getOrNull() }
                ?: fallback
            is IOException -> e.message ?: fallback
            else -> fallback
        }

    suspend fun login(username: String, password: String): Result<Unit> =
        try {
            val res = authApi.login(username, password)
            val access = res.accessToken
            val refresh = res.refreshToken
            // A true status with either token missing still counts as failure, so half a session
            // is never stored.
            if (res.status && access != null && refresh != null) {
                // The expiry defaults to 900 when the response omits it.
                tokenStore.saveTokens(access, refresh, res.expiresIn ?: 900)
                Result.success(Unit)
            } else {
                Result.failure(Exception(res.message ?: "Invalid username or password."))
            }
        } catch (e: Exception) {
            Result.failure(Exception(messageFrom(e, "Invalid username or password.")))
        }

    suspend fun register(
        fullname: String, username: String, password: String, email: String, mobile: String
    ): Result<Unit> =
        try {
            val res = authApi.register(fullname, username, password, email, mobile)
            val access = res.accessToken
            val refresh = res.refreshToken
            if (res.status && access != null && refresh != null) {
                tokenStore.saveTokens(access, refresh, res.expiresIn ?: 900)
                Result.success(Unit)
            } else {
                Result.failure(Exception(res.message ?: "Registration failed."))
            }
        } catch (e: Exception) {
            Result.failure(Exception(messageFrom(e, "Registration failed.")))
        }

    suspend fun refreshSession(refreshToken: String): Result<Unit> =
        try {
            val res = authApi.refresh(refreshToken)
            val access = res.accessToken
            val newRefresh = res.refreshToken
            if (res.status && access != null && newRefresh != null) {
                // The server's new refresh token replaces the one passed in.
                tokenStore.saveTokens(access, newRefresh, res.expiresIn ?: 900)
                Result.success(Unit)
            } else {
                Result.failure(Exception(res.message ?: "Your session has expired. Please sign in again."))
            }
        } catch (e: Exception) {
            Result.failure(Exception(messageFrom(e, "Your session has expired. Please sign in again.")))
        }

    /** The stored refresh token. */
    suspend fun currentRefreshToken(): String? = tokenStore.getRefreshToken()

    suspend fun getProfile(): Result<UserProfile> =
        try {
            val res = authApi.me()
            if (res.status && res.data != null) Result.success(res.data)
            else Result.failure(Exception(res.message ?: "Unable to load profile."))
        } catch (e: Exception) {
            // Unlike the other calls, the raw exception is passed on without messageFrom.
            Result.failure(e)
        }

    suspend fun logout() {
        // The token is read before clearing, since clearing first would leave nothing to revoke.
        val refresh = tokenStore.getRefreshToken()
        // Best-effort server-side revocation; clear local tokens regardless.
        if (refresh != null) runCatching { authApi.logout(refresh) }
        tokenStore.clear()
    }

    /** Wipes local tokens only, without contacting the server. */
    suspend fun clearLocalSession() {
        tokenStore.clear()
    }
}

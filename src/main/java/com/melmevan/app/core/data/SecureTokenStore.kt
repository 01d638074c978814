package com.melmevan.app.core.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The session's access and refresh tokens, kept in the app's private DataStore file. Signed in means
 * a refresh token is stored.
 */
@Singleton
class SecureTokenStore @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    private val accessTokenKey = stringPreferencesKey("access_token")
    private val refreshTokenKey = stringPreferencesKey("refresh_token")
    private val expiresAtKey = longPreferencesKey("access_expires_at")

    val isLoggedIn: Flow<Boolean> = context.tokenDataStore.data.map { it[refreshTokenKey] != null }

    /** Stores both tokens; [expiresIn] is the access token's lifetime in seconds. */
    suspend fun saveTokens(accessToken: String, refreshToken: String, expiresIn: Int) {
        context.tokenDataStore.edit {
            it[accessTokenKey] = accessToken
            it[refreshTokenKey] = refreshToken
            it[expiresAtKey] = System.currentTimeMillis() + expiresIn * 1000L
        }
    }

    suspend fun getAccessToken(): String? = context.tokenDataStore.data.first()[accessTokenKey]

    suspend fun getRefreshToken(): String? = context.tokenDataStore.data.first()[refreshTokenKey]

    suspend fun clear() {
        context.tokenDataStore.edit { it.clear() }
    }
}

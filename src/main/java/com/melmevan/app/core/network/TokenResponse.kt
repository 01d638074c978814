package com.melmevan.app.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Reply of login, register and refresh; also the shape of their error bodies. */
@Serializable
data class TokenResponse(
    val status: Boolean = false,
    @SerialName("access_token") val accessToken: String? = null,
    @SerialName("refresh_token") val refreshToken: String? = null,
    @SerialName("expires_in") val expiresIn: Int? = null,
    val message: String? = null,
)

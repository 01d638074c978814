package com.melmevan.app.core.network

import kotlinx.serialization.Serializable

/** The signed-in user, from api/me. */
@Serializable
data class UserProfile(
    val fullname: String? = null,
    val username: String,
    val email: String? = null,
    val role: String? = null,
)

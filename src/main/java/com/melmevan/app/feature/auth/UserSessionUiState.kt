package com.melmevan.app.feature.auth

import com.melmevan.app.core.network.UserProfile

/**
 * @param profile The signed-in user's profile; null until it has loaded.
 * @param loggedOut Turns true once the session has ended.
 */
data class UserSessionUiState(
    val profile: UserProfile? = null,
    val loggedOut: Boolean = false,
)

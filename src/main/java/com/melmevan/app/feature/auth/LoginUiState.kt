package com.melmevan.app.feature.auth

/**
 * State of the login screen.
 *
 * @param error The message shown in the error dialog; null when no error is shown.
 * @param loggedIn Turns true once a password or biometric sign-in has succeeded.
 */
data class LoginUiState(
    val username: String = "",
    val password: String = "",
    val rememberMe: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
    val loggedIn: Boolean = false,
)

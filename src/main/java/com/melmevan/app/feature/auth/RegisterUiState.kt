package com.melmevan.app.feature.auth

/**
 * State of the register screen.
 *
 * @param errorMessage The server's refusal (or a connection message); null when none is shown.
 * @param registered Turns true once the account is created and signed in.
 */
data class RegisterUiState(
    val fullname: String = "",
    val username: String = "",
    val password: String = "",
    val email: String = "",
    val mobile: String = "",
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val registered: Boolean = false,
)

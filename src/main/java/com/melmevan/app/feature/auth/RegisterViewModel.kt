/*
 * Holds the register form in one MutableStateFlow and exposes it read-only. Each field handler
 * copies the state with the new value and a cleared error. register() snapshots the state, marks
 * it as loading, calls AuthRepository.register in viewModelScope, and maps the Result to either
 * registered = true or an error message.
 */
package com.melmevan.app.feature.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Drives the register screen: `AuthRepository.register()` creates the account and signs in. */
@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val authRepository: AuthRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(RegisterUiState())
    val uiState: StateFlow<RegisterUiState> = _uiState.asStateFlow()

    fun onFullnameChange(value: String) {
        _uiState.value = _uiState.value.copy(fullname = value, errorMessage = null)
    }

    fun onUsernameChange(value: String) {
        _uiState.value = _uiState.value.copy(username = value, errorMessage = null)
    }

    fun onPasswordChange(value: String) {
        _uiState.value = _uiState.value.copy(password = value, errorMessage = null)
    }

    fun onEmailChange(value: String) {
        _uiState.value = _uiState.value.copy(email = value, errorMessage = null)
    }

    fun onMobileChange(value: String) {
        _uiState.value = _uiState.value.copy(mobile = value, errorMessage = null)
    }

    fun register() {
        // This snapshot is what gets sent, so any edits made after pressing Register do not reach
        // the request.
        val state = _uiState.value
        // Sets loading before the coroutine starts, so the button disables in the very next frame.
        _uiState.value = state.copy(isLoading = true, errorMessage = null)
        // The result handlers copy _uiState.value afresh rather than reusing the snapshot, so
        // field edits made while the request ran are kept.
        viewModelScope.launch {
            // The username is trimmed as on sign-in, so the same name can sign in later. The
            // password is sent exactly as typed.
            authRepository.register(
                state.fullname.trim(),
                state.username.trim(),
                state.password,
                state.email.trim(),
                state.mobile.trim(),
            )
                .onSuccess { _uiState.value = _uiState.value.copy(isLoading = false, registered = true) }
                .onFailure {
                    // The typed fields are kept so the user can correct them. An exception with a
                    // null message falls back to "Registration failed."
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = it.message ?: "Registration failed.",
                    )
                }
        }
    }
}

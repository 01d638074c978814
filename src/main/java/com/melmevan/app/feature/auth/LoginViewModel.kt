package com.melmevan.app.feature.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmevan.app.core.data.AppLockStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.crypto.Cipher
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Drives the login screen:
 * - **password + Remember me** -> `AuthRepository.login()`; the username is remembered on-device.
 * - **biometric** -> release the on-device vault -> `refreshSession` -> `loggedIn`.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val appLockStore: AppLockStore,
) : ViewModel() {

    private val _uiState = MutableStateFlow(LoginUiState())
    val uiState: StateFlow<LoginUiState> = _uiState.asStateFlow()

    /** Whether the app lock store reports an on-device vault. */
    val hasVault: StateFlow<Boolean> = appLockStore.hasVault
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    /** Whether the app lock store reports a passcode. */
    val hasPin: StateFlow<Boolean> = appLockStore.hasPin
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    init {
        // Pre-fill the username the user last chose to remember.
        viewModelScope.launch {
            appLockStore.rememberedUsername.collect { remembered ->
                if (remembered != null && _uiState.value.username.isBlank()) {
                    _uiState.value = _uiState.value.copy(username = remembered)
                }
            }
        }
    }

    fun onUsernameChange(value: String) {
        // Editing either field clears a shown error. Toggling Remember me does not.
        _uiState.value = _uiState.value.copy(username = value, error = null)
    }

    fun onPasswordChange(value: String) {
        _uiState.value = _uiState.value.copy(password = value, error = null)
    }

    fun onRememberMeChange(value: Boolean) {
        _uiState.value = _uiState.value.copy(rememberMe = value)
    }

    fun dismissError() {
        _uiState.value = _uiState.value.copy(error = null)
    }

    /** Password sign-in (with optional on-device "remember me"). */
    fun login() {
        // The state is read once here. The credentials sent and the rememberMe choice come from
        // this snapshot, even if the fields change while the request runs.
        val state = _uiState.value
        if (state.username.isBlank() || state.password.isBlank()) {
            _uiState.value = state.copy(error = "Please enter your username and password.")
            return
        }
        _uiState.value = state.copy(isLoading = true, error = null)
        viewModelScope.launch {
            // The trimmed name is both sent and remembered. The password is sent exactly as typed.
            val username = state.username.trim()
            authRepository.login(username, state.password)
                .onFailure { error ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = error.message ?: "Invalid username or password.",
                    )
                }
                .onSuccess {
                    // "Remember me" only ever stores the username -- never the password.
                    appLockStore.setRememberedUsername(if (state.rememberMe) username else null)
                    // This runs only after the remembered username is written. With rememberMe
                    // off, null clears any name remembered earlier.
                    _uiState.value = _uiState.value.copy(isLoading = false, loggedIn = true)
                }
        }
    }

    /**
     * Builds a decrypt cipher for the biometric prompt. Caller (the screen) authenticates it, then
     * calls [loginWithVaultCipher].
     */
    suspend fun vaultDecryptCipher(): Cipher? = appLockStore.vaultDecryptCipher()

    /** Completes a login after the BiometricPrompt succeeded with [cipher]. */
    fun loginWithVaultCipher(cipher: Cipher) {
        _uiState.value = _uiState.value.copy(isLoading = true, error = null)
        viewModelScope.launch {
            val refreshToken = appLockStore.readFromVault(cipher)
            // A null read is reported as biometric sign-in not being set up, and no refresh is
            // attempted.
            if (refreshToken == null) {
                _uiState.value = _uiState.value.copy(isLoading = false, error = "Biometric sign-in isn't set up on this device.")
                return@launch
            }
            authRepository.refreshSession(refreshToken)
                .onSuccess { _uiState.value = _uiState.value.copy(isLoading = false, loggedIn = true) }
                .onFailure {
                    // A failed refresh drops the stored vault so the next sign-in uses the password.
                    viewModelScope.launch { appLockStore.clearVault() }
                    // Clearing runs in its own coroutine, so the error shows without waiting for
                    // the vault to be cleared.
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = it.message
                            ?: "Your session has expired. Please sign in with your password.",
                    )
                }
        }
    }

    fun onBiometricError(message: String) {
        _uiState.value = _uiState.value.copy(error = message)
    }
}

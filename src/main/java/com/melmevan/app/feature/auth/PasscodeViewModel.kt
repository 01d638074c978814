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

@Suppress("TooManyFunctions")
@HiltViewModel
class PasscodeViewModel @Inject constructor(
    private val appLockStore: AppLockStore,
    private val authRepository: AuthRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(PasscodeUiState())
    val uiState: StateFlow<PasscodeUiState> = _uiState.asStateFlow()

    /** Whether [AppLockStore] already holds a vault. */
    val hasVault: StateFlow<Boolean> = appLockStore.hasVault
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    private var setupStage: SetupStage = SetupStage.CREATE

    /** First entry of the two (create/confirm) setup stages, kept so the confirm stage can be compared against it. */
    private var firstEntry: String? = null

    /** Resets all in-progress state for [mode]. */
    fun start(mode: PasscodeMode) {
        // The setup stage and first entry live outside the UI state, so they are reset separately
        // below.
        _uiState.value = PasscodeUiState(mode = mode)
        firstEntry = null
        setupStage = SetupStage.CREATE
    }

    /**
     * Appends [digit] to the buffer, submitting automatically once it
     * reaches six digits.
     */
    fun onDigit(digit: Char) {
        val current = _uiState.value
        if (current.digits.length >= 6) return
        val updated = current.digits + digit
        // Typing a new digit hides any earlier error.
        _uiState.value = current.copy(digits = updated, errorMessage = null)
        // Submission runs in a coroutine after the sixth digit is already in state, so the length
        // check above drops any further digits until submit clears the buffer.
        if (updated.length == 6) viewModelScope.launch { submit(updated) }
    }

    fun onBackspace() {
        val current = _uiState.value
        if (current.digits.isEmpty()) return
        _uiState.value = current.copy(digits = current.digits.dropLast(1))
    }

    private suspend fun submit(digits: String) {
        when (_uiState.value.mode) {
            PasscodeMode.VERIFY -> {
                if (appLockStore.verifyPin(digits)) {
                    _uiState.value = _uiState.value.copy(unlocked = true)
                } else {
                    _uiState.value = _uiState.value.copy(
                        digits = "",
                        errorMessage = "Incorrect passcode. Please try again.",
                    )
                }
            }
            PasscodeMode.SETUP -> when (setupStage) {
                SetupStage.CREATE -> {
                    firstEntry = digits
                    setupStage = SetupStage.CONFIRM
                    // The buffer is emptied so the confirm stage starts from zero digits.
                    _uiState.value = _uiState.value.copy(digits = "", isConfirmStage = true)
                }
                // A mismatch discards the first entry and restarts at the create stage, so the
                // user must enter both passcodes again.
                SetupStage.CONFIRM -> if (digits == firstEntry) {
                    // The passcode is stored before the biometric opt-in is offered, so declining
                    // still leaves a working passcode. The six-digit buffer is left in place, so
                    // further digits are ignored.
                    appLockStore.setPin(digits)
                    _uiState.value = _uiState.value.copy(awaitingBiometricOptIn = true)
                } else {
                    firstEntry = null
                    setupStage = SetupStage.CREATE
                    _uiState.value = _uiState.value.copy(
                        digits = "",
                        isConfirmStage = false,
                        errorMessage = "Passcodes didn't match. Let's try again.",
                    )
                }
            }
        }
    }

    /** The cipher used to encrypt the vault during biometric enrolment. */
    fun vaultEncryptCipherForEnroll(): Cipher = appLockStore.vaultEncryptCipher()

    /**
     * Saves the current refresh token, if any, into the vault using
     * [cipher], then marks setup complete.
     */
    fun saveBiometricVault(cipher: Cipher) {
        viewModelScope.launch {
            val refresh = authRepository.currentRefreshToken()
            // With no refresh token, nothing is written to the vault, but setup is still marked
            // complete.
            if (refresh != null) appLockStore.saveToVault(cipher, refresh)
            _uiState.value = _uiState.value.copy(awaitingBiometricOptIn = false, setupComplete = true)
        }
    }

    /** User declined the opt-in prompt; setup completes without a biometric vault entry. */
    fun skipBiometricOptIn() {
        _uiState.value = _uiState.value.copy(awaitingBiometricOptIn = false, setupComplete = true)
    }

    /** The vault's decrypt cipher for the unlock prompt, or null when the vault can't be opened. */
    suspend fun vaultDecryptCipher(): Cipher? = appLockStore.vaultDecryptCipher()

    /** Marks the screen unlocked only when the prompt-authenticated [cipher] opens the vault. */
    fun unlockWithVaultCipher(cipher: Cipher?) {
        viewModelScope.launch {
            _uiState.value = if (cipher != null && appLockStore.readFromVault(cipher) != null) {
                _uiState.value.copy(unlocked = true)
            } else {
                _uiState.value.copy(errorMessage = "Biometric unlock isn't available. Please enter your passcode.")
            }
        }
    }

    /** Clears the current error message. */
    fun dismissError() {
        _uiState.value = _uiState.value.copy(errorMessage = null)
    }
}

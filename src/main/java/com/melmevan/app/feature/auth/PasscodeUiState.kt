package com.melmevan.app.feature.auth

/**
 * @param isConfirmStage True during the second setup prompt ("confirm
 * passcode").
 */
data class PasscodeUiState(
    val mode: PasscodeMode = PasscodeMode.VERIFY,
    val digits: String = "",
    val isConfirmStage: Boolean = false,
    val errorMessage: String? = null,
    val unlocked: Boolean = false,
    /** Setup only, post-confirm: passcode saved, now offering the "use biometrics?" opt-in. */
    val awaitingBiometricOptIn: Boolean = false,
    val setupComplete: Boolean = false,
)

package com.melmevan.app.feature.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmevan.app.core.data.AppLockStore
import com.melmevan.app.feature.auth.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.crypto.Cipher
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SecuritySettingsViewModel @Inject constructor(
    private val appLockStore: AppLockStore,
    private val authRepository: AuthRepository,
) : ViewModel() {

    /**
     * Upstream stays collected for 5000 ms after the last subscriber leaves; reads false until the
     * store emits.
     */
    val hasPin = appLockStore.hasPin.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
    val hasVault = appLockStore.hasVault.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /** Deletes the app PIN and the biometric refresh token in one action. */
    fun disableAppLock() {
        viewModelScope.launch { appLockStore.clearPinAndVault() }
    }

    /** Deletes only the biometric refresh token; the app keeps its PIN. */
    fun disableBiometric() {
        viewModelScope.launch { appLockStore.clearVault() }
    }

    /** Encrypt-mode vault cipher to be authenticated before enrolling. */
    fun vaultEncryptCipherForEnroll(): Cipher = appLockStore.vaultEncryptCipher()

    /**
     * Expects the cipher from vaultEncryptCipherForEnroll, already authenticated.
     */
    fun enableBiometric(authenticatedCipher: Cipher) {
        viewModelScope.launch {
            val refreshToken = authRepository.currentRefreshToken()
            // With no current refresh token nothing is saved and the caller gets no signal, so
            // biometric stays off.
            if (refreshToken != null) appLockStore.saveToVault(authenticatedCipher, refreshToken)
        }
    }
}

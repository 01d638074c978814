/*
 * Signs the user out and wipes the stored PIN and vault in one coroutine, then reports completion
 * through the caller's callback.
 */
package com.melmevan.app.feature.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmevan.app.core.data.AppLockStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AppLockViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val appLockStore: AppLockStore
) : ViewModel() {
    fun signOutAndResetLock(onDone: () -> Unit) {
        viewModelScope.launch {
            authRepository.logout()
            appLockStore.clearPinAndVault()
            // Runs only after logout and clearPinAndVault have both returned, in that order.
            onDone()
        }
    }
}

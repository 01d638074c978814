/*
 * Holds the screen state for the signed-in user's session and exposes it read-only as uiState. On
 * creation it loads the profile once. It also keeps collecting the repository's login flag and
 * marks the state logged out whenever the flag emits false. logout checks the app lock store: with
 * a vault it clears only the local session, otherwise it does a full logout. In both cases it then
 * sets loggedOut itself.
 */
package com.melmevan.app.feature.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmevan.app.core.data.AppLockStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class UserSessionViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val appLockStore: AppLockStore,
) : ViewModel() {
    private val _uiState = MutableStateFlow(UserSessionUiState())
    val uiState: StateFlow<UserSessionUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // A failed profile fetch is ignored, so profile keeps its default from
            // UserSessionUiState.
            authRepository.getProfile().onSuccess { profile ->
                _uiState.value = _uiState.value.copy(profile = profile)
            }
        }

        viewModelScope.launch {
            authRepository.isLoggedIn.collect { loggedIn ->
                if (!loggedIn) {
                    _uiState.value = _uiState.value.copy(loggedOut = true)
                }
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            // first() takes a single current value rather than observing, so the branch is fixed
            // for this logout call.
            val hasVault = appLockStore.hasVault.first()

            // With a vault only the local session is cleared; otherwise a full logout is done
            if (hasVault) {
                authRepository.clearLocalSession()
            } else {
                authRepository.logout()
            }

            // Set here directly, so navigation does not depend on the isLoggedIn collector seeing
            // a false value.
            _uiState.value = _uiState.value.copy(loggedOut = true)
        }
    }
}

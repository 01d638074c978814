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

/** Reads the stored session flags once at start, so the navigation host can pick its first screen. */
@HiltViewModel
class SessionCheckViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val appLockStore: AppLockStore,
) : ViewModel() {

    private val _state = MutableStateFlow<AppStartState?>(null)

    /** Null while the check is running. */
    val state: StateFlow<AppStartState?> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            _state.value = AppStartState(
                onboardingSeen = appLockStore.isOnboardingSeen.first(),
                loggedIn = authRepository.isLoggedIn.first(),
                pinConfigured = appLockStore.hasPin.first(),
            )
        }
    }
}

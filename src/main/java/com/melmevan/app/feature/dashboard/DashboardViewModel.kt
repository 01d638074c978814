/*
 * Drives the dashboard screen. load marks the state as loading, calls the repository in
 * viewModelScope, then replaces the exposed StateFlow value with either the data or an error
 * message.
 */
package com.melmevan.app.feature.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val dashboardRepository: DashboardRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(DashboardUiState())
    val uiState: StateFlow<DashboardUiState> = _uiState.asStateFlow()

    init {
        // Loading starts as soon as the view model is created, so the screen needs no explicit
        // first call.
        load()
    }

    fun load() {
        // Clears any previous error before the request but keeps earlier data, so a retry still
        // shows the last loaded dashboard.
        _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)
        viewModelScope.launch {
            // On success the state is rebuilt from scratch, dropping any error. On failure the old
            // data is kept and only the message is set, which is null if the exception carries
            // none.
            dashboardRepository.getDashboard()
                .onSuccess { data ->
                    _uiState.value = DashboardUiState(isLoading = false, data = data)
                }
                .onFailure { error ->
                    _uiState.value = _uiState.value.copy(isLoading = false, errorMessage = error.message)
                }
        }
    }
}

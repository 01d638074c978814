/*
 * Holds the asset screen's portfolio state: building the model starts a repository fetch, and each
 * result replaces the single state flow the UI observes.
 */
package com.melmevan.app.feature.assets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AssetViewModel @Inject constructor(
    private val repository: AssetRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(AssetUiState())
    val uiState: StateFlow<AssetUiState> = _uiState.asStateFlow()

    init {
        load()
    }

    fun load() {
        // Copy keeps any already loaded portfolio on screen during a reload while clearing the old
        // error.
        _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)
        viewModelScope.launch {
            // Success builds a fresh state with no error; failure keeps the prior portfolio and
            // stores the exception message, which may be null.
            repository.getPortfolio()
                .onSuccess { _uiState.value = AssetUiState(isLoading = false, portfolio = it) }
                .onFailure { _uiState.value = _uiState.value.copy(isLoading = false, errorMessage = it.message) }
        }
    }
}

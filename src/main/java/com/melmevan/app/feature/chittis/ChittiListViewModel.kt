/*
 * Loads chittis and their summary from the repository into one observable screen state. The first
 * load runs on construction, and calling load again refreshes or retries.
 */
package com.melmevan.app.feature.chittis

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChittiListViewModel @Inject constructor(
    private val repository: ChittiRepository
) : ViewModel() {
    private val _uiState = MutableStateFlow(ChittiListUiState())
    val uiState: StateFlow<ChittiListUiState> = _uiState.asStateFlow()

    init {
        load()
    }

    fun load() {
        // Set before launching, so the loading flag and cleared error are published before the
        // request starts.
        _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)
        viewModelScope.launch {
            // Success builds a fresh state and drops the old fields. Failure copies the current
            // state, so a list and summary loaded earlier stay beside the error. The error text is
            // null if the exception has no message.
            repository.listChittis()
                .onSuccess { response ->
                    _uiState.value = ChittiListUiState(
                        isLoading = false,
                        chittis = response.chittis,
                        summary = response.summary,
                        errorMessage = null
                    )
                }
                .onFailure { error ->
                    _uiState.value = _uiState.value.copy(isLoading = false, errorMessage = error.message)
                }
        }
    }
}

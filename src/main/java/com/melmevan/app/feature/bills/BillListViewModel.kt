/*
 * Loads all bills from the repository on creation and on each later load call, publishing every
 * step as a read-only state flow.
 */
package com.melmevan.app.feature.bills

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BillListViewModel @Inject constructor(
    private val repository: BillRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(BillListUiState())
    val uiState: StateFlow<BillListUiState> = _uiState.asStateFlow()

    init {
        load()
    }

    fun load() {
        // Each call launches its own coroutine without cancelling earlier ones, so with
        // overlapping calls the last result to arrive wins.
        _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)
        viewModelScope.launch {
            // On failure the previous bills stay beside the error, while success builds a fresh
            // state with no error.
            repository.listBills()
                .onSuccess { list ->
                    _uiState.value = BillListUiState(isLoading = false, bills = list)
                }
                .onFailure { e ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = e.message,
                    )
                }
        }
    }
}

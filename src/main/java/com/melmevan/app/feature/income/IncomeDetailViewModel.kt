/*
 * Loads one income by the id held under the saved state key incomeId, and can delete it,
 * publishing each outcome as an IncomeDetailUiState through a read-only StateFlow. Construction
 * starts the first load. Later calls to load or delete each launch their own coroutine and write
 * the shared state when their repository result arrives.
 */
package com.melmevan.app.feature.income

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class IncomeDetailViewModel @Inject constructor(
    private val repository: IncomeRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * checkNotNull throws IllegalStateException during construction if the key is missing, so no
     * instance exists without an id.
     */
    private val incomeId: Int = checkNotNull(savedStateHandle["incomeId"])

    private val _uiState = MutableStateFlow(IncomeDetailUiState())
    val uiState = _uiState.asStateFlow()

    init { load() }

    fun load() {
        // Clears any earlier error before the request, so a retry does not keep showing the old
        // message.
        _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)
        viewModelScope.launch {
            // Success rebuilds the state from defaults, which also drops any error or deleted
            // flag; failure keeps the previously loaded income beside the message.
            repository.getIncome(incomeId)
                .onSuccess { income ->
                    _uiState.value = IncomeDetailUiState(isLoading = false, income = income)
                }
                .onFailure { err ->
                    _uiState.value = _uiState.value.copy(isLoading = false, errorMessage = err.message)
                }
        }
    }

    fun delete() {
        viewModelScope.launch {
            // A failed delete leaves deleted false and shows its error.
            repository.deleteIncome(incomeId)
                .onSuccess { _uiState.value = _uiState.value.copy(deleted = true) }
                .onFailure { _uiState.value = _uiState.value.copy(errorMessage = it.message) }
        }
    }
}

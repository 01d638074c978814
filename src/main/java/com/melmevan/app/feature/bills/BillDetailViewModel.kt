/*
 * Loads one bill by the id held in the saved state and exposes the screen state as a read-only
 * flow. Creating the view model starts the first load. Both load and delete launch a coroutine in
 * the view model scope and write the repository's result back into the one shared mutable state.
 */
package com.melmevan.app.feature.bills

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BillDetailViewModel @Inject constructor(
    private val repository: BillRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * checkNotNull throws when the saved state has no billId, so the view model cannot be created
     * without one.
     */
    private val billId: Int = checkNotNull(savedStateHandle["billId"])

    private val _uiState = MutableStateFlow(BillDetailUiState())
    val uiState: StateFlow<BillDetailUiState> = _uiState.asStateFlow()

    init {
        load()
    }

    fun load() {
        // Loading shows at once and any old error is dropped; success later replaces the whole
        // state, which also resets deleted to false.
        _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)
        viewModelScope.launch {
            repository.getBill(billId)
                .onSuccess { detail ->
                    _uiState.value = BillDetailUiState(isLoading = false, detail = detail)
                }
                .onFailure { e ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = e.message,
                    )
                }
        }
    }

    fun delete() {
        viewModelScope.launch {
            // A failed delete keeps the bill on screen and shows its error.
            repository.deleteBill(billId)
                .onSuccess {
                    // The loaded detail is kept in the copied state, so the bill stays available
                    // while the screen reacts to deleted.
                    _uiState.value = _uiState.value.copy(deleted = true)
                }
                .onFailure { _uiState.value = _uiState.value.copy(errorMessage = it.message) }
        }
    }
}

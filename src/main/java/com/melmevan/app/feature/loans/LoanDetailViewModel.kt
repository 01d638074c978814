/*
 * Holds the detail-screen state for one loan, identified by the saved-state argument "loanId", and
 * runs load, schedule toggle and delete through LoanRepository in viewModelScope. Load first marks
 * the state as loading and clears the error. It then either replaces the state with the fetched
 * detail or keeps the old state and adds the failure message. A successful schedule toggle
 * triggers a full reload rather than editing the held detail.
 */
package com.melmevan.app.feature.loans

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
class LoanDetailViewModel @Inject constructor(
    private val repository: LoanRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * checkNotNull throws IllegalStateException during construction when the argument is absent,
     * so the screen never runs without a loan id.
     */
    private val loanId: Int = checkNotNull(savedStateHandle.get<Int>("loanId"))

    private val _uiState = MutableStateFlow(LoanDetailUiState())
    val uiState: StateFlow<LoanDetailUiState> = _uiState.asStateFlow()

    init {
        load()
    }

    fun load() {
        _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)
        viewModelScope.launch {
            repository.getLoan(loanId)
                .onSuccess {
                    // Building a fresh state resets every other field to its default, dropping any
                    // earlier error.
                    _uiState.value = LoanDetailUiState(
                        isLoading = false,
                        detail = it,
                    )
                }
                .onFailure {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = it.message,
                    )
                }
        }
    }

    fun toggleSchedule(scheduleId: Int) {
        viewModelScope.launch {
            repository.toggleScheduleStatus(scheduleId)
                .onSuccess { load() }
        }
    }

    fun delete() {
        viewModelScope.launch {
            repository.deleteLoan(loanId)
                .onSuccess {
                    // Set only on success; a failed delete shows its error instead.
                    _uiState.value = _uiState.value.copy(deleted = true)
                }
                .onFailure { _uiState.value = _uiState.value.copy(errorMessage = it.message) }
        }
    }
}

/*
 * Loads one expense, using the id in its saved navigation state, as soon as it is created. It
 * exposes the result as a StateFlow of ExpenseDetailUiState. load and delete each launch a
 * repository call in viewModelScope and then replace or copy that state. The screen watches
 * deleted to know the expense is gone.
 */
package com.melmevan.app.feature.expense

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
class ExpenseDetailViewModel @Inject constructor(
    private val repository: ExpenseRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The id is read as any Number and then converted, so both Int and Long arguments work. A
     * missing id throws at construction.
     */
    private val expenseId: Int = checkNotNull(savedStateHandle.get<Number>("expenseId")).toInt()

    private val _uiState = MutableStateFlow(ExpenseDetailUiState())
    val uiState: StateFlow<ExpenseDetailUiState> = _uiState.asStateFlow()

    init { load() }

    fun load() {
        _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)
        viewModelScope.launch {
            // Success builds a fresh state, which clears isLoading and any error. Failure keeps
            // the previously shown expense and only stops loading.
            repository.getExpense(expenseId).fold(
                onSuccess = { _uiState.value = ExpenseDetailUiState(expense = it) },
                onFailure = { _uiState.value = _uiState.value.copy(isLoading = false, errorMessage = it.message) },
            )
        }
    }

    fun delete() {
        viewModelScope.launch {
            // A failed delete keeps the expense on screen and shows its error.
            repository.deleteExpense(expenseId)
                .onSuccess { _uiState.value = _uiState.value.copy(deleted = true) }
                .onFailure { _uiState.value = _uiState.value.copy(errorMessage = it.message) }
        }
    }
}

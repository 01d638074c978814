/*
 * Keeps the expense list screen state in a private MutableStateFlow, exposes it read-only and
 * starts a load on creation. Each load marks the state loading, then fills it from the repository
 * result inside viewModelScope.
 */
package com.melmevan.app.feature.expense

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ExpenseListViewModel @Inject constructor(
    private val repository: ExpenseRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(ExpenseListUiState())
    val uiState: StateFlow<ExpenseListUiState> = _uiState.asStateFlow()

    init {
        load()
    }

    fun load() {
        // Clearing errorMessage here keeps an earlier failure from showing during a retry.
        _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)
        viewModelScope.launch {
            // Success replaces the whole state and drops any error; failure copies the current
            // state, so expenses already shown stay visible.
            repository
                .listExpenses()
                .onSuccess { expenses ->
                    _uiState.value = ExpenseListUiState(
                        isLoading = false,
                        expenses = expenses
                    )
                }
                .onFailure { e ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = e.message
                    )
                }
        }
    }
}

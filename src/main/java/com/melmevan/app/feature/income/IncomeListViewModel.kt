/*
 * Fetches all income entries from the repository on creation and on each later load call, exposing
 * progress, the list or an error as an IncomeListUiState StateFlow.
 */
package com.melmevan.app.feature.income

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class IncomeListViewModel @Inject constructor(
    private val repository: IncomeRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(IncomeListUiState())
    val uiState = _uiState.asStateFlow()

    init { load() }

    fun load() {
        _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)
        viewModelScope.launch {
            // Success replaces the whole state, while failure keeps the earlier list on screen and
            // only adds the message.
            repository.listIncome()
                .onSuccess { list ->
                    _uiState.value = IncomeListUiState(isLoading = false, incomeList = list)
                }
                .onFailure { err ->
                    _uiState.value = _uiState.value.copy(isLoading = false, errorMessage = err.message)
                }
        }
    }
}

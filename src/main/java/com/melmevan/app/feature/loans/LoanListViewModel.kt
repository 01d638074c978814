/*
 * Loads all loans through LoanRepository once at creation and exposes them as a read-only
 * StateFlow of LoanListUiState. Calling load again sets loading and clears the error before the
 * request, so a retry shows fresh progress.
 */
package com.melmevan.app.feature.loans

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoanListViewModel @Inject constructor(
    private val repository: LoanRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(LoanListUiState())
    val uiState: StateFlow<LoanListUiState> = _uiState.asStateFlow()

    init {
        load()
    }

    fun load() {
        _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)
        viewModelScope.launch {
            repository.listLoans()
                .onSuccess {
                    // Built fresh so that a successful load drops any earlier error message.
                    _uiState.value = LoanListUiState(
                        isLoading = false,
                        loans = it,
                    )
                }
                .onFailure {
                    // Copying keeps the previously loaded loans on screen beside the error.
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = it.message,
                    )
                }
        }
    }
}

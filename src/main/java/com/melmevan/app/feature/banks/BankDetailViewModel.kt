/*
 * Loads one bank account, found by the saved-state key bankId, and exposes it as a StateFlow of
 * BankDetailUiState. delete removes that same account through the repository and only raises a
 * flag for the screen to act on.
 */
package com.melmevan.app.feature.banks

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
class BankDetailViewModel @Inject constructor(
    private val repository: BankRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Construction throws if no bankId is saved, so this screen must always be opened with one.
     */
    private val bankId: Int = checkNotNull(savedStateHandle.get<Int>("bankId"))

    private val _uiState = MutableStateFlow(BankDetailUiState())
    val uiState: StateFlow<BankDetailUiState> = _uiState.asStateFlow()

    init {
        // Loading starts when the ViewModel is created, and load can be called again to retry.
        load()
    }

    fun load() {
        // Any earlier error is cleared first, so a retry does not keep showing old text while it
        // runs.
        _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)
        viewModelScope.launch {
            // On success the whole state is replaced, which clears the error and the deleted flag.
            // On failure the earlier bank stays, and only the loading flag and message change.
            repository.getBank(bankId)
                .onSuccess { bank ->
                    _uiState.value = BankDetailUiState(isLoading = false, bank = bank)
                }
                .onFailure { error ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = error.message,
                    )
                }
        }
    }

    /**
     * A failed delete keeps the account on screen and shows its error; deleted stays false.
     */
    fun delete() {
        // No loading flag is set here, so only the result changes the state.
        viewModelScope.launch {
            repository.deleteBank(bankId)
                .onSuccess {
                    // The account data stays in state, and only the flag flips for the screen to
                    // react to.
                    _uiState.value = _uiState.value.copy(deleted = true)
                }
                .onFailure { _uiState.value = _uiState.value.copy(errorMessage = it.message) }
        }
    }
}

/*
 * Loads one credit card by the cardId saved-state argument and exposes it to the detail screen as
 * a StateFlow. Loading starts on creation and can be run again. Deleting sets a deleted flag the
 * screen can react to.
 */
package com.melmevan.app.feature.creditcards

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
class CreditCardDetailViewModel @Inject constructor(
    private val repository: CreditCardRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Throws during construction if cardId is absent, so this view model never exists without an
     * id.
     */
    private val cardId: Int = checkNotNull(savedStateHandle.get<Int>("cardId"))
    private val _uiState = MutableStateFlow(CreditCardDetailUiState())
    val uiState: StateFlow<CreditCardDetailUiState> = _uiState.asStateFlow()

    init {
        load()
    }

    fun load() {
        // Marks loading and clears any old error before the request, so a retry stops showing the
        // previous failure.
        _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)
        viewModelScope.launch {
            // On success the state is rebuilt from defaults, which also clears isLoading,
            // errorMessage and deleted. On failure the previous card stays and only the message is
            // set.
            repository.getCard(cardId)
                .onSuccess { card -> _uiState.value = CreditCardDetailUiState(card = card) }
                .onFailure { error -> _uiState.value = _uiState.value.copy(isLoading = false, errorMessage = error.message) }
        }
    }

    fun delete() {
        viewModelScope.launch {
            // A failed delete keeps the card on screen and shows its error.
            repository.deleteCard(cardId)
                .onSuccess { _uiState.value = _uiState.value.copy(deleted = true) }
                .onFailure { _uiState.value = _uiState.value.copy(errorMessage = it.message) }
        }
    }
}

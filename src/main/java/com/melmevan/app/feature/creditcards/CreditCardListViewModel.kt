/*
 * Holds the credit card list screen state as a StateFlow. It loads cards from the repository on
 * construction and on demand, and saves an edited limit and outstanding amount for one card. Each
 * action first sets a flag in the state, then launches a coroutine whose success or failure
 * replaces or patches that state.
 */
package com.melmevan.app.feature.creditcards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CreditCardListViewModel @Inject constructor(
  private val repository: CreditCardRepository
) : ViewModel() {
  private val _uiState = MutableStateFlow(CreditCardListUiState())
  val uiState: StateFlow<CreditCardListUiState> = _uiState.asStateFlow()

  init {
    load()
  }

  fun load() {
    _uiState.value = _uiState.value.copy(isLoading = true, error = null)
    viewModelScope.launch {
      repository.listCards()
        .onSuccess { cards ->
          _uiState.value = CreditCardListUiState(isLoading = false, cards = cards)
        }
        .onFailure { error ->
          _uiState.value = _uiState.value.copy(isLoading = false, error = error.message)
        }
    }
  }

  fun updateOutstanding(card: CreditCard, newCreditLimit: String, newOutstanding: String) {
    _uiState.value = _uiState.value.copy(savingOutstandingForId = card.id, error = null)
    // Text that does not parse keeps the card's current value, so "abc" leaves creditLimit
    // unchanged.
    val limit = newCreditLimit.toDoubleOrNull() ?: card.creditLimit
    val outstanding = newOutstanding.toDoubleOrNull() ?: card.outstanding
    // Floored at zero: a limit of 5000 and outstanding of 6200 gives 0.0, not -1200.
    val available = (limit - outstanding).coerceAtLeast(0.0)
    viewModelScope.launch {
      repository.updateOutstanding(
        id = card.id,
        creditLimit = limit.toString(),
        outstanding = outstanding.toString(),
        availableLimit = available.toString(),
        billedAmount = card.billedAmount.toString()
      ).onSuccess {
        // Only the matching card in the cached list is patched, with no reload, and its
        // billedAmount stays as it was.
        val newCards = _uiState.value.cards.map { existing ->
          if (existing.id == card.id) {
            existing.copy(creditLimit = limit, outstanding = outstanding, availableLimit = available)
          } else existing
        }
        _uiState.value = _uiState.value.copy(cards = newCards, savingOutstandingForId = null)
      }.onFailure {
        _uiState.value = _uiState.value.copy(error = it.message, savingOutstandingForId = null)
      }
    }
  }
}

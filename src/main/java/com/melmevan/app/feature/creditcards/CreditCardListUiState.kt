/*
 * Holds list screen state. isLoading defaults to true, unlike the detail state, so a fresh state
 * reads as loading.
 */
package com.melmevan.app.feature.creditcards

data class CreditCardListUiState(
  val isLoading: Boolean = true,
  val cards: List<CreditCard> = emptyList(),
  val error: String? = null,
  val savingOutstandingForId: Int? = null,
)

package com.melmevan.app.feature.creditcards

/**
 * A single Int? means at most one card can be marked as saving its outstanding at a time.
 */
data class CreditCardListUiState(
    val isLoading: Boolean = false,
    val cards: List<CreditCard> = emptyList(),
    val errorMessage: String? = null,
    val savingOutstandingForId: Int? = null,
)

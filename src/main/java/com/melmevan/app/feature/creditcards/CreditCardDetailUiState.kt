/*
 * Holds the detail screen's state: a loading flag, the loaded card, error text and whether the
 * card was deleted.
 */
package com.melmevan.app.feature.creditcards

data class CreditCardDetailUiState(
    val isLoading: Boolean = false,
    val card: CreditCard? = null,
    val errorMessage: String? = null,
    val deleted: Boolean = false,
)

/*
 * Holds the immutable form state for adding or editing a credit card: bank and network choices,
 * raw string inputs, and flags for loading, saving, errors and success.
 */
package com.melmevan.app.feature.creditcards

import com.melmevan.app.feature.banks.BankMasterEntry

/**
 * Defaults start with options loading, nothing selected, and outstanding prefilled as "0" while
 * other numeric fields start empty.
 */
data class AddCreditCardUiState(
    val isEditMode: Boolean = false,
    val bankOptions: List<BankMasterEntry> = emptyList(),
    val networkOptions: List<CardNetwork> = emptyList(),
    val selectedBank: BankMasterEntry? = null,
    val selectedNetwork: CardNetwork? = null,
    val cardName: String = "",
    val last4: String = "",
    val creditLimit: String = "",
    val outstanding: String = "0",
    val billingDay: String = "",
    val dueDay: String = "",
    val isLoadingOptions: Boolean = true,
    val isLoadingCard: Boolean = false,
    val isSaving: Boolean = false,
    val errorMessage: String? = null,
    val saveSucceeded: Boolean = false
)

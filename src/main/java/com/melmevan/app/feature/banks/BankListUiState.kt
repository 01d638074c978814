/*
 * List screen state, where savingBalanceForId marks the account whose balance save is running.
 */
package com.melmevan.app.feature.banks

data class BankListUiState(
    val isLoading: Boolean = false,
    val banks: List<BankAccount> = emptyList(),
    val errorMessage: String? = null,
    val savingBalanceForId: Int? = null,
)

/*
 * Screen state for one bank account, its error and whether it was deleted.
 */
package com.melmevan.app.feature.banks

data class BankDetailUiState(
    val isLoading: Boolean = false,
    val bank: BankAccount? = null,
    val errorMessage: String? = null,
    val deleted: Boolean = false,
)

/*
 * Immutable snapshot of the loan list screen: loading flag, loaded loans and error text.
 */
package com.melmevan.app.feature.loans

data class LoanListUiState(
    val isLoading: Boolean = false,
    val loans: List<Loan> = emptyList(),
    val errorMessage: String? = null,
)

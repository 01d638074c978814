/*
 * Screen state for one expense; deleted tells the screen it was removed.
 */
package com.melmevan.app.feature.expense

data class ExpenseDetailUiState(
    val isLoading: Boolean = false,
    val expense: Expense? = null,
    val errorMessage: String? = null,
    val deleted: Boolean = false,
)

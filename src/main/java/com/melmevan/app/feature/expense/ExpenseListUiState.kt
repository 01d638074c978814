/*
 * Screen state for the expense list, empty and not loading by default.
 */
package com.melmevan.app.feature.expense

data class ExpenseListUiState(
    val isLoading: Boolean = false,
    val expenses: List<Expense> = emptyList(),
    val errorMessage: String? = null,
)

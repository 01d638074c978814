/*
 * Immutable snapshot of the income detail screen: progress, loaded income, error, deletion.
 */
package com.melmevan.app.feature.income

data class IncomeDetailUiState(
    val isLoading: Boolean = false,
    val income: Income? = null,
    val errorMessage: String? = null,
    val deleted: Boolean = false
)

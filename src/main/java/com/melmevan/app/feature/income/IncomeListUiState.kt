package com.melmevan.app.feature.income

/**
 * An empty incomeList can mean not yet loaded or no income.
 */
data class IncomeListUiState(
    val isLoading: Boolean = false,
    val incomeList: List<Income> = emptyList(),
    val errorMessage: String? = null
)

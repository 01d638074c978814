/*
 * Holds the bill list screen's loading flag, loaded bills and error text.
 */
package com.melmevan.app.feature.bills

data class BillListUiState(
    val isLoading: Boolean = false,
    val bills: List<Bill> = emptyList(),
    val errorMessage: String? = null,
)

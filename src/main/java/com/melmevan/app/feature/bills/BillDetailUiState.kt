/*
 * Holds one bill screen's loading flag, loaded detail, error text and deletion flag.
 */
package com.melmevan.app.feature.bills

data class BillDetailUiState(
    val isLoading: Boolean = false,
    val detail: BillDetail? = null,
    val errorMessage: String? = null,
    val deleted: Boolean = false,
)

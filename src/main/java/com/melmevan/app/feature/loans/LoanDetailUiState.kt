/*
 * Immutable detail-screen state; the defaults mean idle, nothing loaded, no error and not deleted.
 */
package com.melmevan.app.feature.loans

data class LoanDetailUiState(
    val isLoading: Boolean = false,
    val detail: LoanDetail? = null,
    val errorMessage: String? = null,
    val deleted: Boolean = false,
)

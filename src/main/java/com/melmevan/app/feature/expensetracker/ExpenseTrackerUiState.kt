/*
 * Screen state: the chosen month and year (defaulting to the current month), a loading flag, the
 * report and error text.
 */
package com.melmevan.app.feature.expensetracker

import java.time.YearMonth

data class ExpenseTrackerUiState(
    val month: Int = YearMonth.now().monthValue,
    val year: Int = YearMonth.now().year,
    val isLoading: Boolean = false,
    val report: ExpenseReport? = null,
    val errorMessage: String? = null,
)

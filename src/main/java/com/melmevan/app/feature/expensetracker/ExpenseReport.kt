/*
 * Holds one month's expense report decoded from JSON: a summary, a string-keyed distribution map,
 * category, merchant and recent-expense lists, and chart values.
 */
package com.melmevan.app.feature.expensetracker

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExpenseReport(
    @SerialName("selectedMonth") val selectedMonth: Int,
    @SerialName("selectedYear") val selectedYear: Int,
    val summary: ReportSummary,
    val distribution: Map<String, Double>,
    val categories: List<CategoryBreakdown>,
    val merchants: List<MerchantBreakdown>,
    @SerialName("recentExpenses") val recentExpenses: List<RecentExpense>,
    @SerialName("monthChartData") val monthChartData: List<Double>,
)

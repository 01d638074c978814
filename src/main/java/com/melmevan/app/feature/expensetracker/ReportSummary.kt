/*
 * Models an income and expense report summary that kotlinx.serialization decodes.
 */
package com.melmevan.app.feature.expensetracker

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the snake_case JSON keys onto camelCase properties, and the other three
 * properties keep their names.
 */
@Serializable
data class ReportSummary(
    val income: Double,
    val expense: Double,
    val saving: Double,
    @SerialName("saving_percentage")
    val savingPercentage: Double,
    @SerialName("income_count")
    val incomeCount: Int,
    @SerialName("expense_count")
    val expenseCount: Int
)

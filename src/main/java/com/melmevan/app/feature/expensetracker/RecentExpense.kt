/*
 * Holds one expense decoded by kotlinx.serialization, mapping snake_case JSON keys to properties;
 * only id, expense_date and amount are required, and missing optional fields become null.
 */
package com.melmevan.app.feature.expensetracker

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The expense date is kept as the raw string from the input and is not parsed here.
 */
@Serializable
data class RecentExpense(
    val id: Int,
    @SerialName("expense_date") val expenseDate: String,
    val amount: Double,
    @SerialName("expense_type") val expenseType: String? = null,
    val description: String? = null,
    @SerialName("category_name") val categoryName: String? = null,
    @SerialName("merchant_name") val merchantName: String? = null,
    @SerialName("payment_mode") val paymentMode: String? = null,
)

package com.melmevan.app.feature.expensetracker

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so keys absent from the JSON decode as null or zero.
 */
@Serializable
data class CategoryBreakdown(
    @SerialName("category_id") val categoryId: Int? = null,
    @SerialName("category_name") val categoryName: String? = null,
    @SerialName("transaction_count") val transactionCount: Int = 0,
    @SerialName("total_amount") val totalAmount: Double = 0.0,
)

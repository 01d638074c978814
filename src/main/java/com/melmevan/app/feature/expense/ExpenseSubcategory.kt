/*
 * Serializable subcategory record that maps snake_case JSON keys to camelCase properties, with all
 * three fields required.
 */
package com.melmevan.app.feature.expense

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExpenseSubcategory(
    val id: Int,
    @SerialName("category_id") val categoryId: Int,
    @SerialName("subcategory_name") val subcategoryName: String
)

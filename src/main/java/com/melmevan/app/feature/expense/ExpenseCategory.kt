/*
 * Holds one expense category, read from JSON whose name key is category_name.
 */
package com.melmevan.app.feature.expense

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExpenseCategory(val id: Int, @SerialName("category_name") val categoryName: String)

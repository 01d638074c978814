/*
 * Serializable income category whose name comes from the JSON key category_name.
 */
package com.melmevan.app.feature.income

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IncomeCategory(
    val id: Int,
    @SerialName("category_name") val categoryName: String
)

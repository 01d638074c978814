/*
 * Serializable merchant record; category_id and subcategory_id default to null, so JSON without
 * those keys still decodes.
 */
package com.melmevan.app.feature.expense

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Merchant(
    val id: Int,
    @SerialName("merchant_name") val merchantName: String,
    @SerialName("category_id") val categoryId: Int? = null,
    @SerialName("subcategory_id") val subcategoryId: Int? = null
)

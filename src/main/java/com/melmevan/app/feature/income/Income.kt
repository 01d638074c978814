/*
 * Holds one income record decoded from JSON; each SerialName maps an API snake_case key onto its
 * Kotlin property.
 */
package com.melmevan.app.feature.income

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The five nullable fields default to null, so JSON that omits them still decodes.
 */
@Serializable
data class Income(
    val id: Int,
    @SerialName("income_date") val incomeDate: String,
    @SerialName("category_id") val categoryId: Int,
    @SerialName("bank_account_id") val bankAccountId: Int,
    val amount: Double,
    val source: String? = null,
    val remarks: String? = null,
    @SerialName("category_name") val categoryName: String? = null,
    @SerialName("short_name") val shortName: String? = null,
    @SerialName("account_name") val accountName: String? = null,
)

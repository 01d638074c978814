/*
 * Holds one expense record as a kotlinx.serialization data class, mapping each snake_case key such
 * as expense_date onto a camelCase property through @SerialName.
 */
package com.melmevan.app.feature.expense

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, expenseDate, categoryId, paymentModeId and amount lack defaults, so decoding fails if
 * any of them is missing. Every other field is nullable, defaults to null and may be absent. The
 * expense date stays an unparsed String.
 */
@Serializable
data class Expense(
    val id: Int,
    @SerialName("expense_date") val expenseDate: String,
    @SerialName("category_id") val categoryId: Int,
    @SerialName("subcategory_id") val subcategoryId: Int? = null,
    @SerialName("merchant_id") val merchantId: Int? = null,
    @SerialName("payment_mode_id") val paymentModeId: Int,
    @SerialName("bank_account_id") val bankAccountId: Int? = null,
    @SerialName("credit_card_id") val creditCardId: Int? = null,
    val amount: Double,
    @SerialName("expense_type") val expenseType: String? = null,
    val description: String? = null,
    @SerialName("category_name") val categoryName: String? = null,
    @SerialName("subcategory_name") val subcategoryName: String? = null,
    @SerialName("merchant_name") val merchantName: String? = null,
    @SerialName("payment_mode") val paymentMode: String? = null,
    @SerialName("account_name") val accountName: String? = null,
    @SerialName("card_name") val cardName: String? = null
)

/*
 * A serializable per-merchant spending summary read from snake_case JSON keys. Count and total are
 * required, while the id, name and last transaction may be absent.
 */
package com.melmevan.app.feature.expensetracker

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MerchantBreakdown(
    @SerialName("merchant_id") val merchantId: Int? = null,
    @SerialName("merchant_name") val merchantName: String? = null,
    @SerialName("transaction_count") val transactionCount: Int,
    @SerialName("total_amount") val totalAmount: Double,
    @SerialName("last_transaction") val lastTransaction: String? = null,
)

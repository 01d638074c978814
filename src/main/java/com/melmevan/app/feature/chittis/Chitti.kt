/*
 * Models one chitti decoded from snake_case JSON with kotlinx.serialization; counters and money
 * totals default to zero, and end date and availed transaction to null, when their keys are
 * absent.
 */
package com.melmevan.app.feature.chittis

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys without defaults, such as id and status, must be present when decoding.
 */
@Serializable
data class Chitti(
    val id: Int,
    @SerialName("chitti_name") val chittiName: String,
    @SerialName("chitti_value") val chittiValue: Double,
    @SerialName("group_count") val groupCount: Int,
    @SerialName("start_date") val startDate: String,
    @SerialName("no_of_months") val noOfMonths: Int,
    @SerialName("end_date") val endDate: String? = null,
    val status: Int,   // 1 = in progress, any other value = completed
    @SerialName("transaction_count") val transactionCount: Int = 0,
    @SerialName("paid_count") val paidCount: Int = 0,
    @SerialName("due_count") val dueCount: Int = 0,
    @SerialName("dividend_earned") val dividendEarned: Double = 0.0,
    @SerialName("amount_paid") val amountPaid: Double = 0.0,
    @SerialName("interest_pct") val interestPct: Double = 0.0,
    @SerialName("availed_transaction") val availedTransaction: AvailedTransaction? = null,
) {
    /**
     * Has no backing field, so it is not serialized; a status of 0 or 2 both read as completed.
     */
    val isCompleted: Boolean get() = status != 1
}

/*
 * Holds aggregate chitti counts and amounts decoded with kotlinx.serialization, mapping each
 * snake_case JSON key to a camelCase property.
 */
package com.melmevan.app.feature.chittis

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload that omits any key still decodes, with that count or
 * amount reading as zero rather than failing.
 */
@Serializable
data class ChittiSummary(
    @SerialName("total_chittis") val totalChittis: Int = 0,
    @SerialName("active_chittis") val activeChittis: Int = 0,
    @SerialName("availed_count") val availedCount: Int = 0,
    @SerialName("total_chitti_value") val totalChittiValue: Double = 0.0,
    @SerialName("total_dividend_earned") val totalDividendEarned: Double = 0.0,
    @SerialName("total_paid_amount") val totalPaidAmount: Double = 0.0,
    @SerialName("interest_pct") val interestPct: Double = 0.0,
    @SerialName("paid_this_month_amount") val paidThisMonthAmount: Double = 0.0,
    @SerialName("paid_this_month_count") val paidThisMonthCount: Int = 0,
    @SerialName("due_this_month_amount") val dueThisMonthAmount: Double = 0.0,
    @SerialName("due_this_month_count") val dueThisMonthCount: Int = 0,
)

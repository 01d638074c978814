/*
 * Holds one monthly chitti record decoded by kotlinx.serialization, with snake_case JSON keys
 * mapped to Kotlin properties.
 */
package com.melmevan.app.feature.chittis

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only monthDate and availedDate have defaults, so they may be absent from the JSON; a missing key
 * for any other property makes decoding fail.
 */
@Serializable
data class ChittiTransaction(
    val id: Int,
    @SerialName("chitti_id") val chittiId: Int,
    @SerialName("month_number") val monthNumber: Int,
    @SerialName("month_date") val monthDate: String? = null,
    val pata: Double,
    @SerialName("prize_amount") val prizeAmount: Double,
    @SerialName("amount_to_paid") val amountToPaid: Double,
    val dividend: Double,
    @SerialName("payment_status") val paymentStatus: String,
    @SerialName("chitti_availed") val chittiAvailed: Int,
    @SerialName("availed_date") val availedDate: String? = null
)

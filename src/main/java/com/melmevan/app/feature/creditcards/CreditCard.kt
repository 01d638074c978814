/*
 * Holds one credit card record that kotlinx.serialization decodes from JSON, with @SerialName
 * mapping snake_case keys such as bank_id onto camelCase properties.
 */
package com.melmevan.app.feature.creditcards

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any property from id through status is missing, because none of them has a
 * default. The nullable properties fall back to null when their key is absent. Note that
 * lifetimeFree and loungeAccess are Int values and annualFeeWaiverAmount is a String, so callers
 * must convert them themselves.
 */
@Serializable
data class CreditCard(
    val id: Int,
    @SerialName("bank_id") val bankId: Int,
    @SerialName("network_id") val networkId: Int,
    @SerialName("card_name") val cardName: String,
    @SerialName("card_number_last4") val cardNumberLast4: String,
    @SerialName("credit_limit") val creditLimit: Double,
    @SerialName("available_limit") val availableLimit: Double,
    val outstanding: Double,
    @SerialName("billed_amount") val billedAmount: Double,
    @SerialName("billing_day") val billingDay: Int,
    @SerialName("due_day") val dueDay: Int,
    val status: Int,
    @SerialName("bank_name") val bankName: String? = null,
    @SerialName("network_name") val networkName: String? = null,
    @SerialName("annual_fee") val annualFee: Double? = null,
    @SerialName("lifetime_free") val lifetimeFree: Int? = null,
    @SerialName("annual_fee_waiver_amount") val annualFeeWaiverAmount: String? = null,
    @SerialName("reward_program") val rewardProgram: String? = null,
    @SerialName("cashback_percent") val cashbackPercent: Double? = null,
    @SerialName("lounge_access") val loungeAccess: Int? = null,
    val remarks: String? = null,
)

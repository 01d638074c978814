/*
 * Holds one investment record that kotlinx.serialization converts to and from JSON, with fields
 * for a gold purchase and for a bank deposit side by side in one flat type.
 */
package com.melmevan.app.feature.assets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InvestmentDetail(
    @SerialName("asset_id") val assetId: Int? = null,
    @SerialName("gold_type") val goldType: String? = null,
    val provider: String? = null,
    @SerialName("purchase_date") val purchaseDate: String? = null,
    val purity: String? = null,
    val weight: Double? = null,
    @SerialName("purchase_rate") val purchaseRate: Double? = null,
    @SerialName("purchase_value") val purchaseValue: Double? = null,
    @SerialName("current_rate") val currentRate: Double? = null,
    @SerialName("bank_name") val bankName: String? = null,
    @SerialName("fd_number") val fdNumber: String? = null,
    @SerialName("deposit_date") val depositDate: String? = null,
    @SerialName("deposit_amount") val depositAmount: Double? = null,
    @SerialName("interest_rate") val interestRate: Double? = null,
    val tenure: Int? = null,
    @SerialName("maturity_date") val maturityDate: String? = null,
    @SerialName("maturity_amount") val maturityAmount: Double? = null,
    @SerialName("auto_renew") val autoRenew: Int? = null,
    @SerialName("current_value") val currentValue: Double? = null,
    val remarks: String? = null,
)

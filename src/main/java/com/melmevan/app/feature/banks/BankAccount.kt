/*
 * Holds one bank account as a kotlinx.serialization record, and the SerialName annotations map the
 * snake_case JSON keys onto camelCase properties.
 */
package com.melmevan.app.feature.banks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, every property without a default, such as the three balances and status, must be
 * present; the nullable properties fall back to null when their key is absent.
 */
@Serializable
data class BankAccount(
    val id: Int,
    @SerialName("bank_id") val bankId: Int,
    @SerialName("account_name") val accountName: String,
    @SerialName("account_number") val accountNumber: String,
    @SerialName("account_type") val accountType: String,
    @SerialName("ifsc_code") val ifscCode: String? = null,
    @SerialName("branch_name") val branchName: String? = null,
    @SerialName("opening_balance") val openingBalance: Double,
    @SerialName("current_balance") val currentBalance: Double,
    @SerialName("minimum_balance") val minimumBalance: Double,
    @SerialName("opening_date") val openingDate: String? = null,
    val remarks: String? = null,
    val status: Int,
    @SerialName("bank_name") val bankName: String? = null,
    @SerialName("short_name") val shortName: String? = null,
)

/*
 * Holds one loan record decoded by kotlinx.serialization, with @SerialName mapping snake_case JSON
 * keys onto the Kotlin properties. The interest rate, end date, remarks and loan type have null
 * defaults and may be missing from the input; every other key must be present or decoding fails.
 */
package com.melmevan.app.feature.loans

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Loan(
    val id: Int,
    @SerialName("loan_type_id")
    val loanTypeId: Int,
    @SerialName("loan_name")
    val loanName: String,
    @SerialName("lender_name")
    val lenderName: String,
    @SerialName("principal_amount")
    val principalAmount: Double,
    @SerialName("outstanding_amount")
    val outstandingAmount: Double,
    @SerialName("interest_rate")
    val interestRate: Double? = null,
    @SerialName("emi_amount")
    val emiAmount: Double,
    @SerialName("tenure_months")
    val tenureMonths: Int,
    @SerialName("start_date")
    val startDate: String,
    @SerialName("end_date")
    val endDate: String? = null,
    val remarks: String? = null,
    val status: Int,
    @SerialName("loan_type")
    val loanType: String? = null,
)

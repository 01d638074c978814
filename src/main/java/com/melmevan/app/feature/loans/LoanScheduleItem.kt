/*
 * Holds one numbered schedule entry for a loan, with snake_case JSON keys mapped to camelCase
 * properties.
 */
package com.melmevan.app.feature.loans

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id and status properties use their own names as JSON keys.
 */
@Serializable
data class LoanScheduleItem(
    val id: Int,
    @SerialName("loan_id") val loanId: Int,
    @SerialName("emi_no") val emiNo: Int,
    @SerialName("emi_year") val emiYear: Int,
    @SerialName("emi_month") val emiMonth: Int,
    val status: Int
)

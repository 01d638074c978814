/*
 * Pairs a loan type's id with its name, which is read from the JSON key loan_type.
 */
package com.melmevan.app.feature.loans

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoanType(
    val id: Int,
    @SerialName("loan_type") val loanTypeName: String
)

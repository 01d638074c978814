/*
 * Serializable payload that pairs one loan with its repayment schedule entries.
 */
package com.melmevan.app.feature.loans

import kotlinx.serialization.Serializable

@Serializable
data class LoanDetail(
    val loan: Loan,
    val schedule: List<LoanScheduleItem>,
)

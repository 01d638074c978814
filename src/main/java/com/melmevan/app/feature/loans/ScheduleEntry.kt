package com.melmevan.app.feature.loans

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One EMI in the loan schedule. */
@Serializable
data class ScheduleEntry(
    @SerialName("emi_no") val emiNo: Int,
    val year: Int,
    val month: Int,
    val status: Int = 0,
)

package com.melmevan.app.feature.expense

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key "payment_mode" maps to paymentMode; its text decides which account pickers show.
 */
@Serializable
data class PaymentMode(val id: Int, @SerialName("payment_mode") val paymentMode: String)

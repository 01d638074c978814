/*
 * Carries one pending payment decoded by kotlinx.serialization; the JSON key due_date maps to
 * dueDate.
 */
package com.melmevan.app.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so a missing key fails decoding.
 */
@Serializable
data class PendingPayment(
    val module: String,
    @SerialName("due_date") val dueDate: String,
    val description: String,
    val amount: Double,
    val status: String
)

/*
 * Maps one bill's billing record from snake_case serialized keys, such as bill_id, to camel-case
 * properties.
 */
package com.melmevan.app.feature.bills

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dates stay unparsed strings; omitted paymentDate or remarks decode as null.
 */
@Serializable
data class BillTransaction(
    val id: Int,
    @SerialName("bill_id") val billId: Int,
    @SerialName("billing_date") val billingDate: String,
    @SerialName("due_date") val dueDate: String,
    val amount: Double,
    @SerialName("payment_date") val paymentDate: String? = null,
    @SerialName("payment_status") val paymentStatus: String,
    val remarks: String? = null
)

/*
 * Models one bill decoded from JSON by kotlinx.serialization, where SerialName maps snake_case
 * keys and absent optional keys default to null.
 */
package com.melmevan.app.feature.bills

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Bill(
    val id: Int,
    @SerialName("bill_type_id") val billTypeId: Int,
    @SerialName("bill_name") val billName: String,
    @SerialName("provider_name") val providerName: String? = null,
    @SerialName("service_no") val serviceNo: String? = null,
    val frequency: String? = null,
    val remarks: String? = null,
    val status: Int,
    @SerialName("type_name") val typeName: String? = null,
    @SerialName("bill_type") val billType: String? = null,
    @SerialName("payment_status") val paymentStatus: String? = null,
) {
    /**
     * Prefers typeName, then billType, else an empty string, so callers get non-null text even
     * when both keys are missing.
     */
    val displayTypeName: String get() = typeName ?: billType ?: ""
}

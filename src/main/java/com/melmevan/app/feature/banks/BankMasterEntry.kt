/*
 * Describes one bank record whose serialized keys are id, bank_name and short_name.
 */
package com.melmevan.app.feature.banks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing short_name decodes to null through its default value.
 */
@Serializable
data class BankMasterEntry(
    val id: Int,
    @SerialName("bank_name")
    val bankName: String,
    @SerialName("short_name")
    val shortName: String? = null
)

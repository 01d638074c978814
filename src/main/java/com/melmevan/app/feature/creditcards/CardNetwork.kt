/*
 * Holds one card network decoded from JSON, reading its name from network_name.
 */
package com.melmevan.app.feature.creditcards

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CardNetwork(
    val id: Int,
    @SerialName("network_name") val networkName: String,
)

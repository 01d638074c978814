/*
 * Represents a scheduled payment for an asset, decoded from snake_case JSON keys.
 */
package com.melmevan.app.feature.assets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * dueDate is kept as raw text, and absent asset_name or institution_name keys decode as null.
 */
@Serializable
data class AssetUpcomingPayment(
    val id: Int,
    @SerialName("asset_id") val assetId: Int,
    @SerialName("due_date") val dueDate: String,
    val amount: Double,
    @SerialName("asset_name") val assetName: String? = null,
    @SerialName("institution_name") val institutionName: String? = null,
)

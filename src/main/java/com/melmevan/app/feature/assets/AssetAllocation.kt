/*
 * A serializable pair of an asset type, read from the JSON key asset_type, and its total.
 */
package com.melmevan.app.feature.assets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssetAllocation(
    @SerialName("asset_type") val assetType: String,
    val total: Double,
)

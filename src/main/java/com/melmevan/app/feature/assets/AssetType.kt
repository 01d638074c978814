/*
 * Describes one asset type decoded from JSON with kotlinx.serialization.
 */
package com.melmevan.app.feature.assets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing asset_category key decodes as null.
 */
@Serializable
data class AssetType(
    val id:             Int,
    @SerialName("asset_type")     val assetType:     String,
    @SerialName("asset_category") val assetCategory: String? = null,
)

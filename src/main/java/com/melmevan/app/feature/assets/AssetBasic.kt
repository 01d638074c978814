package com.melmevan.app.feature.assets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Basic asset details, serialized with snake_case keys.
@Serializable
data class AssetBasic(
    val id: Int,
    @SerialName("asset_type_id") val assetTypeId: Int,
    @SerialName("asset_name") val assetName: String,
    @SerialName("institution_name") val institutionName: String? = null,
    @SerialName("account_no") val accountNo: String? = null,
    @SerialName("start_date") val startDate: String? = null,
    @SerialName("maturity_date") val maturityDate: String? = null,
    val nominee: String? = null,
    val remarks: String? = null,
)

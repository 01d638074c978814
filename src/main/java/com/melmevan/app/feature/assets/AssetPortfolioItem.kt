package com.melmevan.app.feature.assets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/* ---------------------------------------------------------
   ASSET PORTFOLIO ITEM
--------------------------------------------------------- */

@Serializable
data class AssetPortfolioItem(

    val id: Int,

    @SerialName("asset_type_id")
    val assetTypeId: Int,

    @SerialName("asset_name")
    val assetName: String,

    @SerialName("institution_name")
    val institutionName: String? = null,

    @SerialName("asset_type")
    val assetType: String? = null,

    @SerialName("invested_amount")
    val investedAmount: Double? = null,

    @SerialName("current_value")
    val currentValue: Double? = null,

    @SerialName("expected_return")
    val expectedReturn: Double? = null,

    @SerialName("coverage_amount")
    val coverageAmount: Double? = null,

    val remarks: String? = null
)

/*
 * Serializable pairing of an asset with its investment details, which default to null when absent.
 */
package com.melmevan.app.feature.assets

import kotlinx.serialization.Serializable

@Serializable
data class InvestmentData(
    val asset: AssetBasic,
    val details: InvestmentDetail? = null
)

/*
 * Decodes a required status flag; message, asset and insurance become null when absent.
 */
package com.melmevan.app.feature.assets

import kotlinx.serialization.Serializable

@Serializable
data class GetInsuranceResponse(
    val status: Boolean,
    val message: String? = null,
    val asset: AssetBasic? = null,
    val insurance: InsuranceDetail? = null,
)

/*
 * Decodes a required status flag; message and data become null when absent.
 */
package com.melmevan.app.feature.assets

import kotlinx.serialization.Serializable

@Serializable
data class GetInvestmentResponse(
    val status: Boolean,
    val message: String? = null,
    val data: InvestmentData? = null,
)

/*
 * Serializable reply with a status flag; data, summary and message default to null when absent.
 */
package com.melmevan.app.feature.chittis

import kotlinx.serialization.Serializable

@Serializable
data class ChittiListResponse(
    val status: Boolean,
    val data: List<Chitti>? = null,
    val summary: ChittiSummary? = null,
    val message: String? = null
)

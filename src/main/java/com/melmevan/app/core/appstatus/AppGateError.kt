/*
 * Holds the decoded body of a blocking server reply; every field defaults to null, so a body
 * missing keys still decodes.
 */
package com.melmevan.app.core.appstatus

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppGateError(
    val code: String? = null,
    val title: String? = null,
    val message: String? = null,
    @SerialName("store_url") val storeUrl: String? = null,
    @SerialName("maintenance_until") val maintenanceUntil: String? = null,
)

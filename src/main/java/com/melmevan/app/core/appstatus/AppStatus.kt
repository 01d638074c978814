/*
 * Holds the server's app-status reply, decoded by kotlinx.serialization from snake_case keys;
 * action picks ok, optional update, force update or maintenance, a missing action decodes as ok,
 * and other fields may be absent.
 */
package com.melmevan.app.core.appstatus

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppStatus(
    val action: String = ACTION_OK,
    val title: String? = null,
    val message: String? = null,
    @SerialName("store_url") val storeUrl: String? = null,
    @SerialName("min_version") val minVersion: String? = null,
    @SerialName("latest_version") val latestVersion: String? = null,
    @SerialName("maintenance_until") val maintenanceUntil: String? = null,
    val announcement: Announcement? = null,
) {
    /**
     * Only maintenance and force_update block, so optional_update, ok and any unknown action
     * string return false.
     */
    fun isBlocking(): Boolean = action == ACTION_MAINTENANCE || action == ACTION_FORCE_UPDATE

    companion object {
        const val ACTION_OK = "ok"
        const val ACTION_OPTIONAL_UPDATE = "optional_update"
        const val ACTION_FORCE_UPDATE = "force_update"
        const val ACTION_MAINTENANCE = "maintenance"
    }
}

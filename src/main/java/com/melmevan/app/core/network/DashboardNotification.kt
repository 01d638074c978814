package com.melmevan.app.core.network

import kotlinx.serialization.Serializable

/** One dashboard notification. */
@Serializable
data class DashboardNotification(
    val id: Int = 0,
    val title: String = "",
    val message: String = "",
)

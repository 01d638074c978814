package com.melmevan.app.core.appstatus

import kotlinx.serialization.Serializable

/**
 * One announcement.
 */
@Serializable
data class Announcement(
    val id: Int,
    val title: String,
    val message: String,
)

package com.melmevan.app.core.appstatus

import kotlinx.serialization.Serializable

/**
 * 공지사항 1건.
 */
@Serializable
data class Announcement(
    val id: Int,
    val title: String,
    val message: String,
)

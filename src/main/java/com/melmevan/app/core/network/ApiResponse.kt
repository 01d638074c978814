package com.melmevan.app.core.network

import kotlinx.serialization.Serializable

/** The backend's common envelope: `{ "status": bool, "data": T|null, "message": string|null }`. */
@Serializable
data class ApiResponse<T>(
    val status: Boolean,
    val data: T? = null,
    val message: String? = null,
)

/** The envelope of calls that return no data. */
@Serializable
data class MessageResponse(
    val status: Boolean,
    val message: String? = null,
)

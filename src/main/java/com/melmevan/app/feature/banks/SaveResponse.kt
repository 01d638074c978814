/*
 * Decoded save result: a success flag, with message and id defaulting to null when absent.
 */
package com.melmevan.app.feature.banks

import kotlinx.serialization.Serializable

@Serializable
data class SaveResponse(
    val status: Boolean,
    val message: String? = null,
    val id: Int? = null,
)

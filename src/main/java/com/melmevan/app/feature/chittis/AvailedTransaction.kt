/*
 * Serializable pair of optional month and availed date strings, read from snake_case keys.
 */
package com.melmevan.app.feature.chittis

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys absent from the input decode to null through the defaults.
 */
@Serializable
data class AvailedTransaction(
    @SerialName("month_date")  val monthDate:    String? = null,
    @SerialName("availed_date") val availedDate: String? = null
)

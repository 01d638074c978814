/*
 * Pairs a bill type's id with its name, read from type_name.
 */
package com.melmevan.app.feature.bills

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BillType(
    val id: Int,
    @SerialName("type_name") val typeName: String
)

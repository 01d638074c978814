/*
 * Serializable pairing of one chitti with its transactions, which the single-chitti endpoint
 * returns.
 */
package com.melmevan.app.feature.chittis

import kotlinx.serialization.Serializable

@Serializable
data class ChittiDetail(
    val chitti: Chitti,
    val transactions: List<ChittiTransaction>,
)

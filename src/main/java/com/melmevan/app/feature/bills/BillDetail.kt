/*
 * Pairs one bill with its transactions as a single serializable value.
 */
package com.melmevan.app.feature.bills

import kotlinx.serialization.Serializable

@Serializable
data class BillDetail(
    val bill: Bill,
    val transactions: List<BillTransaction>,
)

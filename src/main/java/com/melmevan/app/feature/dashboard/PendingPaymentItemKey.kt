/*
 * Turns a list index into the key derived from that pending payment, so the list can keep each
 * item's identity.
 */
package com.melmevan.app.feature.dashboard

import com.melmevan.app.core.network.PendingPayment

internal class PendingPaymentItemKey(
    private val key: (PendingPayment) -> Any,
    private val items: List<PendingPayment>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}

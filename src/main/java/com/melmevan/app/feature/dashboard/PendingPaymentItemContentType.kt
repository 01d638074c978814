/*
 * Turns a list index into the content type chosen for that pending payment; an out-of-range index
 * throws.
 */
package com.melmevan.app.feature.dashboard

import com.melmevan.app.core.network.PendingPayment

internal class PendingPaymentItemContentType(
    private val contentType: (PendingPayment) -> Any?,
    private val items: List<PendingPayment>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

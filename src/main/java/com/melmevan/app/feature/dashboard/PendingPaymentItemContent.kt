/*
 * Draws the pending payment found at a lazy list index as one row, looked up from the held list.
 */
package com.melmevan.app.feature.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.melmevan.app.core.network.PendingPayment

internal class PendingPaymentItemContent(
    private val items: List<PendingPayment>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        PendingPaymentRow(items[index])
    }
}

/*
 * Renders one lazy-list row by looking up the transaction at the given index and drawing it with
 * TransactionRow.
 */
package com.melmevan.app.feature.chittis

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class TransactionItemContent(
    private val items: List<ChittiTransaction>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        with(scope) {
            // The index must fall within items, or the list lookup throws.
            val item = items[index]
            TransactionRow(item)
        }
    }
}

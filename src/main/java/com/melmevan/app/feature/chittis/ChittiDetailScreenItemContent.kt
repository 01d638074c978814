package com.melmevan.app.feature.chittis

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Draws items[index] with TransactionRow; the index must be below items.size.
 */
class ChittiDetailScreenItemContent(
    private val items: List<ChittiTransaction>,
) {
    @Composable
    operator fun invoke(
        p1: LazyItemScope,
        index: Int,
    ) {
        with(p1) {
            val item = items[index]
            TransactionRow(item)
        }
    }
}

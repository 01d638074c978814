/*
 * Renders the schedule row at a given list index and wires that row's toggle to the view model.
 */
package com.melmevan.app.feature.loans

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class ScheduleItemContent (
    private val items: List<LoanScheduleItem>,
    private val viewModel: LoanDetailViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val item = items[i]
        // Keyed on the view model and the item, so the same lambda instance survives
        // recompositions until either key changes.
        val onToggle = remember(viewModel, item) {
            { viewModel.toggleSchedule(item.id) }
        }

        ScheduleRow(
            item = item,
            onToggle = onToggle,
        )
    }
}

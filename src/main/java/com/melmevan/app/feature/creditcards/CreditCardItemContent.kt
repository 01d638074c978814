/*
 * Draws one credit card row of a lazy list from its index, and wires the open, edit and
 * outstanding-update actions to the given callbacks and view model using that card's id.
 */
package com.melmevan.app.feature.creditcards

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class CreditCardItemContent(
    private val items: List<CreditCard>,
    private val onOpenCard: (Int) -> Unit,
    private val onEditCard: (Int) -> Unit,
    private val viewModel: CreditCardListViewModel,
    private val uiStateDelegate: State<CreditCardListUiState>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val card = items[index]
        // Reading the state here makes the row recompose when savingOutstandingForId changes, so
        // only the card with a matching id shows as saving.
        val uiState = uiStateDelegate.value
        CreditCardRow(
            card,
            uiState.savingOutstandingForId == card.id,
            { onOpenCard(card.id) },
            { onEditCard(card.id) },
            { newLimit, newOutstanding -> viewModel.updateOutstanding(card, newLimit, newOutstanding) },
        )
    }
}

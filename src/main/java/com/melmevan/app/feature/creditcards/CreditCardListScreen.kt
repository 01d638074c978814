/*
 * Lists credit cards and reloads them on resume. ListScaffold receives the loading, error and
 * emptiness state, and the list itself starts with the error message, if any, followed by one lazy
 * item per card. Each item's key, content type and content come from the same cards list, and the
 * content is built by CreditCardItemContent from the view model and the state object.
 * CreditCardRow keeps its inline editor's open flag and draft texts in local remembered state. Its
 * Save passes the raw strings to onSave and then closes the editor.
 */
package com.melmevan.app.feature.creditcards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.melmevan.app.core.ui.components.ListScaffold
import com.melmevan.app.core.ui.components.EntityAvatar
import com.melmevan.app.core.ui.components.RefreshOnResume

/**
 * Credit cards with an inline limit and outstanding update. [onMenuClick] is the navigation icon's
 * callback, which opens the drawer.
 */
@Composable
fun CreditCardListScreen(
    onAddClick: () -> Unit,
    onCardClick: (Int) -> Unit,
    onEditClick: (Int) -> Unit,
    onMenuClick: () -> Unit,
    viewModel: CreditCardListViewModel = hiltViewModel(),
) {
    // The State object is kept as well as its value, because CreditCardItemContent receives the
    // State itself; the next line reads the value by delegation.
    val uiStateDelegate = viewModel.uiState.collectAsState()
    val state by uiStateDelegate
    RefreshOnResume(viewModel::load)

    // The list is read once into a local, so the emptiness check, the item count, the keys and the
    // content types in this composition all see the same list.
    val cards = state.cards
    // Emptiness depends only on the cards, so an error and an empty list can both be passed at the
    // same time.
    ListScaffold(
        title = "Credit Cards",
        isLoading = state.isLoading,
        errorMessage = state.error,
        isEmpty = cards.isEmpty(),
        emptyText = "No credit cards yet. Tap Add to add one.",
        onMenuClick = onMenuClick,
        onAdd = onAddClick,
    ) {
        // A failed update keeps the list and shows its message on top.
        state.error?.let { message ->
            item { Text(message, color = MaterialTheme.colorScheme.error) }
        }
        // The content is built once per composition, outside the items block, and then called for
        // each index with the lazy item scope as its receiver.
        val content = CreditCardItemContent(cards, onCardClick, onEditClick, viewModel, uiStateDelegate)
        // Count, key and content type all index into the same cards list, so an index always
        // points at the same card. CreditCardItemDefaultContentType returns null for every card.
        items(
            count = cards.size,
            key = CreditCardItemKey({ it.id }, cards),
            contentType = CreditCardItemContentType(CreditCardItemDefaultContentType, cards),
        ) { index -> content(this, index) }
    }
}

/** One card: its figures, an edit action and an inline editor for limit and outstanding. */
@Composable
internal fun CreditCardRow(
    card: CreditCard,
    isSaving: Boolean,
    onClick: () -> Unit,
    onEdit: () -> Unit,
    onSave: (newLimit: String, newOutstanding: String) -> Unit,
) {
    // The editor is opened per row and starts from the stored figures.
    var editing by remember(card.id) { mutableStateOf(false) }
    // Keyed on the card's id and creditLimit, so a reload that brings a new limit resets the draft
    // to the stored figure. The draft uses the number's default string form, not the two-decimal
    // text shown above.
    var limit by remember(card.id, card.creditLimit) { mutableStateOf("${card.creditLimit}") }
    // Like the limit draft, this resets when a reload changes the stored outstanding amount.
    // Typing changes only this local text until Save.
    var outstanding by remember(card.id, card.outstanding) { mutableStateOf("${card.outstanding}") }
    // Tapping anywhere on the card runs onClick, while the edit icon button handles its own tap.
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                EntityAvatar(card.bankName ?: card.cardName, Icons.Filled.CreditCard)
                Column(Modifier.weight(1f).padding(start = 12.dp)) {
                    Text(card.cardName, style = MaterialTheme.typography.titleMedium)
                    // A null bank or network becomes an empty string, and the separators stay,
                    // e.g. " • Visa • **** 1234".
                    Text(
                        "${card.bankName.orEmpty()} • ${card.networkName.orEmpty()} • **** ${card.cardNumberLast4}",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Text(
                        "Limit: ₹%.2f • Outstanding: ₹%.2f".format(card.creditLimit, card.outstanding),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // The available figure comes from the card as given; the row does no
                    // arithmetic.
                    Text("Available: ₹%.2f".format(card.availableLimit), style = MaterialTheme.typography.bodySmall)
                }
                IconButton(onClick = onEdit) { Icon(Icons.Filled.Edit, contentDescription = "Edit") }
            }
            // The editing flag switches between the two input fields with Save and the "Update
            // Outstanding" button.
            if (editing) {
                Row(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(
                        value = limit,
                        onValueChange = { limit = it },
                        modifier = Modifier.weight(1f),
                        label = { Text("Credit Limit") },
                        singleLine = true,
                    )
                    OutlinedTextField(
                        value = outstanding,
                        onValueChange = { outstanding = it },
                        modifier = Modifier.weight(1f),
                        label = { Text("Outstanding") },
                        singleLine = true,
                    )
                }
                // onSave receives both strings unchecked, and the editor closes straight away,
                // whatever the outcome of the save. The button is disabled while isSaving is true.
                Button(
                    onClick = { onSave(limit, outstanding); editing = false },
                    modifier = Modifier.padding(top = 8.dp),
                    enabled = !isSaving,
                ) { Text("Save") }
            } else {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Disabled while saving, so no new edit can start during a save; the spinner
                    // sits beside it for as long as isSaving is true.
                    TextButton(onClick = { editing = true }, enabled = !isSaving) { Text("Update Outstanding") }
                    if (isSaving) CircularProgressIndicator(Modifier.size(20.dp))
                }
            }
        }
    }
}

package com.melmevan.app.feature.creditcards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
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
import com.melmevan.app.core.ui.components.EntityAvatar
import com.melmevan.app.core.ui.components.RefreshOnResume

/**
 * Credit cards with an inline limit and outstanding update. [onBack] is the navigation icon's
 * callback, which opens the drawer.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreditCardListScreen(
    onAddClick: () -> Unit,
    onCardClick: (Int) -> Unit,
    onEditClick: (Int) -> Unit,
    onBack: () -> Unit,
    viewModel: CreditCardListViewModel = hiltViewModel(),
) {
    val uiStateDelegate = viewModel.uiState.collectAsState()
    val state by uiStateDelegate
    RefreshOnResume(viewModel::load)

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Credit Cards") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Filled.Menu, contentDescription = "Menu") } },
                actions = {
                    Button(onClick = onAddClick, modifier = Modifier.padding(end = 8.dp)) {
                        Icon(Icons.Filled.Add, contentDescription = null)
                        Spacer(Modifier.width(4.dp))
                        Text("Add")
                    }
                },
            )
        },
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            val cards = state.cards
            // The spinner and the error replace the list only while no cards are loaded.
            when {
                state.isLoading && cards.isEmpty() -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                state.error != null && cards.isEmpty() -> Text(
                    state.error ?: "",
                    modifier = Modifier.align(Alignment.Center).padding(24.dp),
                    color = MaterialTheme.colorScheme.error,
                )
                cards.isEmpty() -> Text(
                    "No credit cards yet. Tap Add to add one.",
                    modifier = Modifier.align(Alignment.Center).padding(24.dp),
                )
                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // A failed update keeps the list and shows its message on top.
                    state.error?.let { message ->
                        item { Text(message, color = MaterialTheme.colorScheme.error) }
                    }
                    val content = CreditCardItemContent(cards, onCardClick, onEditClick, viewModel, uiStateDelegate)
                    items(
                        count = cards.size,
                        key = CreditCardItemKey({ it.id }, cards),
                        contentType = CreditCardItemContentType(CreditCardItemDefaultKey, cards),
                    ) { index -> content(this, index) }
                }
            }
        }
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
    var limit by remember(card.id, card.creditLimit) { mutableStateOf("${card.creditLimit}") }
    var outstanding by remember(card.id, card.outstanding) { mutableStateOf("${card.outstanding}") }
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                EntityAvatar(card.bankName ?: card.cardName, Icons.Filled.CreditCard)
                Column(Modifier.weight(1f).padding(start = 12.dp)) {
                    Text(card.cardName, style = MaterialTheme.typography.titleMedium)
                    Text(
                        "${card.bankName.orEmpty()} • ${card.networkName.orEmpty()} • **** ${card.cardNumberLast4}",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Text(
                        "Limit: ₹%.2f • Outstanding: ₹%.2f".format(card.creditLimit, card.outstanding),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Text("Available: ₹%.2f".format(card.availableLimit), style = MaterialTheme.typography.bodySmall)
                }
                IconButton(onClick = onEdit) { Icon(Icons.Filled.Edit, contentDescription = "Edit") }
            }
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
                Button(
                    onClick = { onSave(limit, outstanding); editing = false },
                    modifier = Modifier.padding(top = 8.dp),
                    enabled = !isSaving,
                ) { Text("Save") }
            } else {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onClick = { editing = true }, enabled = !isSaving) { Text("Update Outstanding") }
                    if (isSaving) CircularProgressIndicator(Modifier.size(20.dp))
                }
            }
        }
    }
}

/*
 * Lists incomes through ListScaffold, which receives the loading, error and empty flags and the
 * add and menu actions, while its content block adds one lazy row per income. IncomeListViewModel
 * supplies the list; RefreshOnResume is handed load, and a tap on a row passes that income's id to
 * onIncomeClick. Rows are keyed by id, so each row stays tied to its entry when the list reloads
 * or reorders.
 */
package com.melmevan.app.feature.income

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Savings
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.melmevan.app.core.ui.components.ListScaffold
import com.melmevan.app.core.ui.components.EntityAvatar
import com.melmevan.app.core.ui.components.RefreshOnResume
import com.melmevan.app.core.ui.theme.accentGreen

/** Income list; a tap on an entry opens its detail through onIncomeClick, and onMenuClick opens the menu. */
@Composable
fun IncomeListScreen(
    onAdd: () -> Unit,
    onIncomeClick: (Int) -> Unit,
    onMenuClick: () -> Unit,
    viewModel: IncomeListViewModel = hiltViewModel(),
) {
    // Each new list or flag from the view model recomposes the scaffold and its rows.
    val state by viewModel.uiState.collectAsState()
    RefreshOnResume(viewModel::load)

    // isEmpty comes from the list itself, so the empty text depends on incomeList having no
    // entries and not on any separate flag.
    ListScaffold(
        title = "Income",
        isLoading = state.isLoading,
        errorMessage = state.errorMessage,
        isEmpty = state.incomeList.isEmpty(),
        emptyText = "No income yet. Tap Add to add one.",
        onMenuClick = onMenuClick,
        onAdd = onAdd,
    ) {
        // Lazy lists reject repeated keys, so income ids must be unique within incomeList.
        items(state.incomeList, key = { it.id }) { income -> IncomeRow(income, onClick = { onIncomeClick(income.id) }) }
    }
}

@Composable
private fun IncomeRow(income: Income, onClick: () -> Unit) {
    // The clickable modifier covers the whole card, so a tap anywhere on the row opens the detail.
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            EntityAvatar(income.categoryName ?: "Income", Icons.Filled.Savings)
            Column(Modifier.weight(1f).padding(start = 12.dp)) {
                Text(income.categoryName ?: "Income", style = MaterialTheme.typography.titleMedium)
                // Null shortName or accountName become empty strings, so a missing short name
                // leaves the line as the date, then "•  - " and the account name.
                Text(
                    "${income.incomeDate} • ${income.shortName.orEmpty()} - ${income.accountName.orEmpty()}",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // A blank source leaves out the line.
                income.source?.takeIf { it.isNotBlank() }?.let {
                    Text(it, style = MaterialTheme.typography.bodySmall)
                }
            }
            // The amount is formatted with the default locale; 2500.0 reads "₹2500.00" under an
            // English locale.
            Text("₹%.2f".format(income.amount), color = accentGreen, style = MaterialTheme.typography.titleMedium)
            // The chevron has no content description because the whole card is already the click
            // target.
            Icon(Icons.Filled.ChevronRight, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

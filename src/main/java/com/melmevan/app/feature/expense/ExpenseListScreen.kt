package com.melmevan.app.feature.expense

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.melmevan.app.core.ui.components.EntityAvatar
import com.melmevan.app.core.ui.components.RefreshOnResume
import com.melmevan.app.core.ui.theme.accentRed

/** Expense list; a tap on an entry opens its detail, and onMenuClick opens the menu. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExpenseListScreen(
    onAdd: () -> Unit,
    onOpen: (Int) -> Unit,
    onMenuClick: () -> Unit,
    viewModel: ExpenseListViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    RefreshOnResume(viewModel::load)

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Expenses") },
                navigationIcon = { IconButton(onClick = onMenuClick) { Icon(Icons.Filled.Menu, contentDescription = "Menu") } },
                actions = {
                    Button(onClick = onAdd, modifier = Modifier.padding(end = 8.dp)) {
                        Icon(Icons.Filled.Add, contentDescription = null)
                        Spacer(Modifier.width(4.dp))
                        Text("Add")
                    }
                },
            )
        },
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The spinner and the error replace the screen only while no expense is loaded; a
            // reload keeps the current list visible.
            when {
                state.isLoading && state.expenses.isEmpty() -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                state.errorMessage != null && state.expenses.isEmpty() -> Text(
                    state.errorMessage ?: "",
                    modifier = Modifier.align(Alignment.Center).padding(24.dp),
                    color = MaterialTheme.colorScheme.error,
                )
                state.expenses.isEmpty() -> Text(
                    "No expenses yet. Tap Add to add one.",
                    modifier = Modifier.align(Alignment.Center).padding(24.dp),
                )
                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    items(state.expenses, key = { it.id }) { expense -> ExpenseRow(expense, onClick = { onOpen(expense.id) }) }
                }
            }
        }
    }
}

@Composable
private fun ExpenseRow(expense: Expense, onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            EntityAvatar(expense.categoryName ?: "Expense", Icons.Filled.ShoppingCart)
            Column(Modifier.weight(1f).padding(start = 12.dp)) {
                // The merchant names the entry when there is one, else the category.
                Text(
                    expense.merchantName?.takeIf { it.isNotBlank() } ?: expense.categoryName.orEmpty(),
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    listOfNotNull(expense.categoryName, expense.subcategoryName).joinToString(" / "),
                    style = MaterialTheme.typography.bodySmall,
                )
                Text(
                    "${expense.expenseDate} • ${expense.paymentMode.orEmpty()}",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            Text("₹%.2f".format(expense.amount), color = accentRed, style = MaterialTheme.typography.titleMedium)
            Icon(Icons.Filled.ChevronRight, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

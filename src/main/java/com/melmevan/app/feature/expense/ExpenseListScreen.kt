/*
 * Shows all expenses in ListScaffold, which receives the loading, error and empty flags along with
 * the menu and add callbacks. Rows are keyed by expense id, and a tap passes that id to onOpen.
 * ExpenseRow lays out one expense as a clickable card holding the title, a category path, the date
 * and payment mode, and the amount.
 */
package com.melmevan.app.feature.expense

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.ShoppingCart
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
import com.melmevan.app.core.ui.theme.accentRed

/** Expense list; a tap on an entry opens its detail, and onMenuClick opens the menu. */
@Composable
fun ExpenseListScreen(
    onAdd: () -> Unit,
    onOpen: (Int) -> Unit,
    onMenuClick: () -> Unit,
    viewModel: ExpenseListViewModel = hiltViewModel(),
) {
    // A change to the list, the loading flag or the error recomposes the scaffold.
    val state by viewModel.uiState.collectAsState()
    // Passing load to RefreshOnResume lets the list be fetched again when the screen resumes, for
    // example after an add or a delete.
    RefreshOnResume(viewModel::load)

    // isEmpty is derived from the current list, so the empty text can show only when the list
    // holds no expenses.
    ListScaffold(
        title = "Expenses",
        isLoading = state.isLoading,
        errorMessage = state.errorMessage,
        isEmpty = state.expenses.isEmpty(),
        emptyText = "No expenses yet. Tap Add to add one.",
        onMenuClick = onMenuClick,
        onAdd = onAdd,
    ) {
        // The id key keeps each row's state tied to its expense when the list changes. Two
        // expenses with the same id would break the LazyColumn's rule that keys are unique.
        items(state.expenses, key = { it.id }) { expense -> ExpenseRow(expense, onClick = { onOpen(expense.id) }) }
    }
}

@Composable
private fun ExpenseRow(expense: Expense, onClick: () -> Unit) {
    // The whole card is the tap target.
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The avatar uses the category name, or "Expense" when it is null.
            EntityAvatar(expense.categoryName ?: "Expense", Icons.Filled.ShoppingCart)
            Column(Modifier.weight(1f).padding(start = 12.dp)) {
                // The merchant names the entry when there is one, else the category.
                Text(
                    expense.merchantName?.takeIf { it.isNotBlank() } ?: expense.categoryName.orEmpty(),
                    style = MaterialTheme.typography.titleMedium,
                )
                // Null parts are dropped before joining. Category "Food" with subcategory "Snacks"
                // gives "Food / Snacks", "Food" alone gives "Food", and neither gives an empty
                // line.
                Text(
                    listOfNotNull(expense.categoryName, expense.subcategoryName).joinToString(" / "),
                    style = MaterialTheme.typography.bodySmall,
                )
                // A null payment mode leaves the date followed by " • " and nothing after it.
                Text(
                    "${expense.expenseDate} • ${expense.paymentMode.orEmpty()}",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // The amount has two decimals and is drawn in red.
            Text("₹%.2f".format(expense.amount), color = accentRed, style = MaterialTheme.typography.titleMedium)
            // The chevron is decorative, so its content description is null.
            Icon(Icons.Filled.ChevronRight, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

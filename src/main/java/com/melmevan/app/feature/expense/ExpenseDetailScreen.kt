/*
 * Shows one expense in two cards, a header card and a card of labelled lines, inside
 * DetailScaffold. That scaffold also receives the loading flag, the error and the delete dialog
 * texts. Edit hands the expense id to onEdit, and Delete calls viewModel.delete. When the state
 * reports the delete as done, an effect keyed on that flag calls onDeleted, so the screen leaves
 * only after the view model confirms.
 */
package com.melmevan.app.feature.expense

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.melmevan.app.core.ui.components.DetailLine
import com.melmevan.app.core.ui.components.DetailScaffold
import com.melmevan.app.core.ui.components.EntityAvatar
import com.melmevan.app.core.ui.components.RefreshOnResume
import com.melmevan.app.core.ui.theme.accentRed

/** One expense with Edit and Delete; onDeleted fires once the delete has succeeded. */
@Composable
fun ExpenseDetailScreen(
    onBack: () -> Unit,
    onDeleted: () -> Unit,
    onEdit: (Int) -> Unit,
    viewModel: ExpenseDetailViewModel = hiltViewModel(),
) {
    // The header, the detail lines and the error text all read from this single state value.
    val state by viewModel.uiState.collectAsState()
    // Reloads on return from the edit screen, so the saved changes show.
    RefreshOnResume(viewModel::load)

    // The effect is keyed on deleted, so onDeleted runs when the flag becomes true and not again
    // while it stays true.
    LaunchedEffect(state.deleted) {
        if (state.deleted) onDeleted()
    }

    // DetailScaffold passes the expense back to onEdit, and only its id is forwarded.
    DetailScaffold(
        title = "Expense Details",
        item = state.expense,
        isLoading = state.isLoading,
        errorMessage = state.errorMessage,
        deleteTitle = "Delete expense?",
        deleteText = "This will permanently remove this expense.",
        onBack = onBack,
        onEdit = { onEdit(it.id) },
        onDelete = viewModel::delete,
    ) { expense ->
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // A failed reload keeps the loaded expense and shows its message above it.
            state.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // The header card shows the avatar, the title, the date and the amount.
            Card(Modifier.fillMaxWidth()) {
                Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Without a category name, the avatar uses "Expense" with the shopping cart
                    // icon.
                    EntityAvatar(expense.categoryName ?: "Expense", Icons.Filled.ShoppingCart)
                    Column(Modifier.weight(1f).padding(start = 12.dp)) {
                        // A blank merchant name, such as "  ", counts as missing, and the category
                        // is shown instead. If both are missing, the title is empty.
                        Text(
                            expense.merchantName?.takeIf { it.isNotBlank() } ?: expense.categoryName.orEmpty(),
                            style = MaterialTheme.typography.titleMedium,
                        )
                        Text(expense.expenseDate, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    // The amount uses two decimals in red, so 50.0 shows as "₹50.00".
                    Text("₹%.2f".format(expense.amount), color = accentRed, style = MaterialTheme.typography.titleLarge)
                }
            }
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Missing optional values show "-", while Category and Payment Mode show empty
                    // text when null.
                    DetailLine("Expense Date", expense.expenseDate)
                    DetailLine("Category", expense.categoryName.orEmpty())
                    DetailLine("Subcategory", expense.subcategoryName ?: "-")
                    DetailLine("Merchant", expense.merchantName ?: "-")
                    DetailLine("Payment Mode", expense.paymentMode.orEmpty())
                    // The account lines show only for the account the payment used.
                    expense.accountName?.let { DetailLine("Bank Account", it) }
                    // When both cardName and accountName are set, both lines appear.
                    expense.cardName?.let { DetailLine("Credit Card", it) }
                    DetailLine("Amount", "₹%.2f".format(expense.amount))
                    DetailLine("Expense Type", expense.expenseType ?: "-")
                    // Description is the last line, with "-" when it is null.
                    DetailLine("Description", expense.description ?: "-")
                }
            }
        }
    }
}

/*
 * Shows one income inside DetailScaffold, which receives the loaded item, loading and error flags,
 * the delete dialog texts and the edit and delete actions. State comes from IncomeDetailViewModel;
 * Edit passes the income's id out through onEdit, and Delete calls viewModel.delete. When the view
 * model sets deleted, a LaunchedEffect turns that flag into one onDeleted call so navigation
 * leaves the screen. The content lambda lays out a header card with avatar, category, date and
 * amount, then a card of labelled DetailLine rows.
 */
package com.melmevan.app.feature.income

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Savings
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
import com.melmevan.app.core.ui.theme.accentGreen

/** One income with Edit and Delete; onDeleted fires once the delete has succeeded. */
@Composable
fun IncomeDetailScreen(
    onBack: () -> Unit,
    onDeleted: () -> Unit,
    onEdit: (Int) -> Unit,
    viewModel: IncomeDetailViewModel = hiltViewModel(),
) {
    // Every state change recomposes both the scaffold and the income content from this one value.
    val state by viewModel.uiState.collectAsState()
    // Reloads on return from the edit screen, so the saved changes show.
    RefreshOnResume(viewModel::load)

    // The effect restarts only when deleted changes, so recompositions while it stays true do not
    // call onDeleted again.
    LaunchedEffect(state.deleted) {
        if (state.deleted) onDeleted()
    }

    DetailScaffold(
        title = "Income Details",
        item = state.income,
        isLoading = state.isLoading,
        errorMessage = state.errorMessage,
        deleteTitle = "Delete income?",
        deleteText = "This will permanently remove this income entry.",
        onBack = onBack,
        onEdit = { onEdit(it.id) },
        onDelete = viewModel::delete,
    ) { income ->
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // A failed reload keeps the loaded income and shows its message above it.
            state.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Card(Modifier.fillMaxWidth()) {
                Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    // A null category name falls back to "Income" as avatar key and as title, so
                    // uncategorised incomes share one avatar.
                    EntityAvatar(income.categoryName ?: "Income", Icons.Filled.Savings)
                    Column(Modifier.weight(1f).padding(start = 12.dp)) {
                        Text(income.categoryName ?: "Income", style = MaterialTheme.typography.titleMedium)
                        // incomeDate is shown exactly as stored, without any date formatting.
                        Text(income.incomeDate, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    // The amount is formatted with the default locale, so 500.0 reads "₹500.00"
                    // under an English locale.
                    Text("₹%.2f".format(income.amount), color = accentGreen, style = MaterialTheme.typography.titleLarge)
                }
            }
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    DetailLine("Income Date", income.incomeDate)
                    DetailLine("Category", income.categoryName.orEmpty())
                    // Null parts become empty strings rather than being dropped, so a null
                    // shortName with account name Savings reads " - Savings".
                    DetailLine("Bank Account", "${income.shortName.orEmpty()} - ${income.accountName.orEmpty()}")
                    DetailLine("Amount", "₹%.2f".format(income.amount))
                    // Only null becomes "-"; a blank source or remarks shows as an empty value,
                    // unlike the list row, which hides a blank source.
                    DetailLine("Source", income.source ?: "-")
                    DetailLine("Remarks", income.remarks ?: "-")
                }
            }
        }
    }
}

/*
 * Shows one bank account from BankDetailViewModel, reloaded on each resume, inside DetailScaffold,
 * which receives the Edit and Delete actions. Edit passes the account's id out through onEdit.
 * Delete calls viewModel.delete, and when the state's deleted flag turns true the screen calls
 * onDeleted once. The body has two cards: a header with the name and current balance, and a list
 * of every stored field, with "-" in place of missing optional values.
 */
package com.melmevan.app.feature.banks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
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

/** One bank account with Edit and Delete; [onDeleted] runs once the delete has succeeded. */
@Composable
fun BankDetailScreen(
    onBack: () -> Unit,
    onDeleted: () -> Unit,
    onEdit: (Int) -> Unit,
    viewModel: BankDetailViewModel = hiltViewModel(),
) {
    // Each new state from the view model recomposes the screen, including the reload results that
    // RefreshOnResume triggers.
    val state by viewModel.uiState.collectAsState()
    // Reloads on return from the edit screen, so the saved changes show.
    RefreshOnResume(viewModel::load)

    // Keyed on deleted, so onDeleted fires once when the flag turns true and is not repeated on
    // later recompositions.
    LaunchedEffect(state.deleted) {
        if (state.deleted) onDeleted()
    }

    // The content lambda receives the account as a non-null value, so the fields below are read
    // without null checks.
    DetailScaffold(
        title = "Bank Account",
        item = state.bank,
        isLoading = state.isLoading,
        errorMessage = state.errorMessage,
        deleteTitle = "Delete bank account?",
        deleteText = "This will permanently remove this bank account.",
        onBack = onBack,
        onEdit = { onEdit(it.id) },
        onDelete = viewModel::delete,
    ) { bank ->
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Any error message is drawn above the cards while the account itself is still shown.
            state.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Card(Modifier.fillMaxWidth()) {
                Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The avatar falls back to accountName when bankName is null.
                    EntityAvatar(bank.bankName ?: bank.accountName, Icons.Filled.AccountBalance)
                    Column(Modifier.weight(1f).padding(start = 12.dp)) {
                        // The account name is the header's main title. The bank name below it
                        // becomes empty text when it is null.
                        Text(bank.accountName, style = MaterialTheme.typography.titleMedium)
                        Text(bank.bankName.orEmpty(), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    // String.format with "%.2f" uses the default locale and adds no grouping, so
                    // 1234.5 shows as "₹1234.50".
                    Text("₹%.2f".format(bank.currentBalance), style = MaterialTheme.typography.titleLarge)
                }
            }
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Optional fields show "-" when null. accountNumber and accountType are used
                    // as they are, with no fallback.
                    DetailLine("Bank", bank.bankName ?: "-")
                    DetailLine("Account Number", bank.accountNumber)
                    DetailLine("Account Type", bank.accountType)
                    DetailLine("IFSC Code", bank.ifscCode ?: "-")
                    DetailLine("Branch", bank.branchName ?: "-")
                    // All three balances use the same two-decimal rupee format as the header.
                    DetailLine("Opening Balance", "₹%.2f".format(bank.openingBalance))
                    DetailLine("Current Balance", "₹%.2f".format(bank.currentBalance))
                    DetailLine("Minimum Balance", "₹%.2f".format(bank.minimumBalance))
                    DetailLine("Opening Date", bank.openingDate ?: "-")
                    DetailLine("Remarks", bank.remarks ?: "-")
                }
            }
        }
    }
}

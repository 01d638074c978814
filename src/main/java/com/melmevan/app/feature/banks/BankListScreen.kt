/*
 * Lists bank accounts from BankListViewModel inside ListScaffold and reloads them on each resume.
 * Each BankRow can open the account's detail or edit screen by its id. Each row also has a small
 * inline editor for the current balance: the editor keeps the typed text in local state and, on
 * Save, passes it as a string to viewModel.updateBalance together with that row's account. The
 * view model's savingBalanceForId marks the one row that is saving; that row disables its controls
 * and shows a spinner.
 */
package com.melmevan.app.feature.banks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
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
 * Bank accounts with an inline current-balance update. [onMenuClick] is the navigation icon's
 * callback, which opens the drawer.
 */
@Composable
fun BankListScreen(
    onAddClick: () -> Unit,
    onBankClick: (Int) -> Unit,
    onEditClick: (Int) -> Unit,
    onMenuClick: () -> Unit,
    viewModel: BankListViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    // Reloading on resume means accounts that were added, edited or deleted on other screens show
    // up when the user returns here.
    RefreshOnResume(viewModel::load)

    // isEmpty depends only on the banks list. The error message is passed in separately and is
    // also drawn as the first item.
    ListScaffold(
        title = "Bank Accounts",
        isLoading = state.isLoading,
        errorMessage = state.errorMessage,
        isEmpty = state.banks.isEmpty(),
        emptyText = "No bank accounts yet. Tap Add to add one.",
        onMenuClick = onMenuClick,
        onAdd = onAddClick,
    ) {
        // A failed balance update keeps the list and shows its message on top.
        state.errorMessage?.let { message ->
            item { Text(message, color = MaterialTheme.colorScheme.error) }
        }
        // Keying rows by id keeps each row's remembered editor state tied to its own account when
        // the list reloads or changes order.
        items(state.banks, key = { it.id }) { bank ->
            BankRow(
                bank = bank,
                isSaving = state.savingBalanceForId == bank.id,
                onClick = { onBankClick(bank.id) },
                onEdit = { onEditClick(bank.id) },
                onSaveBalance = { newBalance -> viewModel.updateBalance(bank, newBalance) },
            )
        }
    }
}

/**
 * One account card. The balance editor's open flag and text live here rather than in the view
 * model, so only the final Save reaches it, and onSaveBalance receives the raw text without any
 * parsing.
 */
@Composable
private fun BankRow(
    bank: BankAccount,
    isSaving: Boolean,
    onClick: () -> Unit,
    onEdit: () -> Unit,
    onSaveBalance: (String) -> Unit,
) {
    // The balance editor is opened per row and starts from the stored balance.
    var editing by remember(bank.id) { mutableStateOf(false) }
    // Also keyed on currentBalance, so after a reload with a new balance the text resets to the
    // string form of the stored number, not to the two-decimal display.
    var balance by remember(bank.id, bank.currentBalance) { mutableStateOf("${bank.currentBalance}") }
    // Tapping anywhere on the card calls onClick, which opens the account's detail screen.
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                EntityAvatar(bank.bankName ?: bank.accountName, Icons.Filled.AccountBalance)
                Column(Modifier.weight(1f).padding(start = 12.dp)) {
                    Text(bank.accountName, style = MaterialTheme.typography.titleMedium)
                    // The subtitle prefers shortName, then bankName, then an empty string. For
                    // example, a null shortName and bankName "Example Bank" give "Example Bank •
                    // Savings • 1234".
                    Text(
                        "${bank.shortName ?: bank.bankName ?: ""} • ${bank.accountType} • ${bank.accountNumber}",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Text("Balance: ₹%.2f".format(bank.currentBalance), style = MaterialTheme.typography.bodyMedium)
                }
                // Opens the full edit form, which is separate from the inline balance editor
                // below.
                IconButton(onClick = onEdit) { Icon(Icons.Filled.Edit, contentDescription = "Edit") }
            }
            // While editing, the text field and Save replace the Update Balance button; otherwise
            // the row shows that button.
            if (editing) {
                Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(
                        value = balance,
                        onValueChange = { balance = it },
                        modifier = Modifier.weight(1f),
                        label = { Text("Current Balance") },
                        singleLine = true,
                    )
                    // Save closes the editor at once, before the update finishes. While the row is
                    // saving, Update Balance stays disabled and the spinner shows. If the update
                    // fails, its message appears at the top of the list.
                    Button(
                        onClick = { onSaveBalance(balance); editing = false },
                        modifier = Modifier.padding(start = 8.dp),
                        enabled = !isSaving,
                    ) { Text("Save") }
                }
            } else {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Disabled while this row's save is running, so the editor cannot be reopened
                    // mid-update.
                    TextButton(onClick = { editing = true }, enabled = !isSaving) { Text("Update Balance") }
                    // Shown only for the row whose id matches savingBalanceForId.
                    if (isSaving) CircularProgressIndicator(Modifier.size(20.dp))
                }
            }
        }
    }
}

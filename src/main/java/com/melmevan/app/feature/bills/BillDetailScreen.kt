package com.melmevan.app.feature.bills

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.melmevan.app.core.ui.components.DetailLine
import com.melmevan.app.core.ui.components.RefreshOnResume
import com.melmevan.app.core.ui.components.StatusBadge

/** One bill with its transactions. Delete asks for confirmation first. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BillDetailScreen(
    onBack: () -> Unit,
    onDeleted: () -> Unit,
    onEdit: (Int) -> Unit,
    viewModel: BillDetailViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    // Reloads on return from the edit screen, so saved changes show at once.
    RefreshOnResume(viewModel::load)
    var confirmDelete by remember { mutableStateOf(false) }

    // Keyed on deleted, so onDeleted fires once when the delete succeeds.
    LaunchedEffect(state.deleted) {
        if (state.deleted) onDeleted()
    }

    if (confirmDelete) {
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            confirmButton = {
                TextButton(onClick = {
                    confirmDelete = false
                    viewModel.delete()
                }) { Text("Delete") }
            },
            dismissButton = { TextButton(onClick = { confirmDelete = false }) { Text("Cancel") } },
            title = { Text("Delete bill?") },
            text = { Text("This will permanently remove this bill and its transactions.") },
        )
    }

    val detail = state.detail
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(detail?.bill?.billName ?: "Bill Details") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
                },
                actions = {
                    // Edit and delete need a loaded bill.
                    if (detail != null) {
                        IconButton(onClick = { onEdit(detail.bill.id) }) { Icon(Icons.Filled.Edit, contentDescription = "Edit") }
                        IconButton(onClick = { confirmDelete = true }) { Icon(Icons.Filled.Delete, contentDescription = "Delete") }
                    }
                },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            when {
                detail == null && state.isLoading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                detail == null -> Text(
                    state.errorMessage ?: "",
                    modifier = Modifier.align(Alignment.Center).padding(24.dp),
                    color = MaterialTheme.colorScheme.error,
                )
                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    item { BillSummary(detail.bill) }
                    // A failed reload keeps the bill on screen with its message.
                    state.errorMessage?.let { msg ->
                        item { Text(msg, color = MaterialTheme.colorScheme.error) }
                    }
                    item {
                        Text("Transactions", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 8.dp))
                    }
                    if (detail.transactions.isEmpty()) {
                        item { Text("No transactions yet.", style = MaterialTheme.typography.bodyMedium) }
                    }
                    items(detail.transactions, key = { it.id }) { t -> BillTransactionRow(t) }
                }
            }
        }
    }
}

@Composable
private fun BillSummary(bill: Bill) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            DetailLine("Type", bill.displayTypeName)
            bill.providerName?.let { DetailLine("Provider", it) }
            bill.serviceNo?.let { DetailLine("Service Number", it) }
            bill.frequency?.let { DetailLine("Frequency", it) }
            bill.remarks?.takeIf { it.isNotBlank() }?.let { DetailLine("Remarks", it) }
        }
    }
}

@Composable
private fun BillTransactionRow(transaction: BillTransaction) {
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text("₹%.2f".format(transaction.amount), style = MaterialTheme.typography.titleMedium)
                Text(
                    "Billed ${transaction.billingDate} • Due ${transaction.dueDate}",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                transaction.paymentDate?.let { Text("Paid on $it", style = MaterialTheme.typography.bodySmall) }
                transaction.remarks?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
            StatusBadge(transaction.paymentStatus, paymentStatusTone(transaction.paymentStatus))
        }
    }
}

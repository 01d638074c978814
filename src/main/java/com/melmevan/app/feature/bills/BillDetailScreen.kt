package com.melmevan.app.feature.bills

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import com.melmevan.app.core.ui.components.RefreshOnResume
import com.melmevan.app.core.ui.components.StatusBadge

/** One bill with its transactions. Delete asks for confirmation first. */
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

    // Keyed on deleted, so onDeleted fires once when the delete succeeds.
    LaunchedEffect(state.deleted) {
        if (state.deleted) onDeleted()
    }

    DetailScaffold(
        title = state.detail?.bill?.billName ?: "Bill Details",
        item = state.detail,
        isLoading = state.isLoading,
        errorMessage = state.errorMessage,
        deleteTitle = "Delete bill?",
        deleteText = "This will permanently remove this bill and its transactions.",
        onBack = onBack,
        onEdit = { onEdit(it.bill.id) },
        onDelete = viewModel::delete,
    ) { detail ->
        LazyColumn(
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

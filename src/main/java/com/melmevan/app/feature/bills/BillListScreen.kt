package com.melmevan.app.feature.bills

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Receipt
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
import com.melmevan.app.core.ui.components.BadgeTone
import com.melmevan.app.core.ui.components.EntityAvatar
import com.melmevan.app.core.ui.components.RefreshOnResume
import com.melmevan.app.core.ui.components.StatusBadge

/** Bills with their type, provider and latest payment status; a row opens the bill's detail. */
@Composable
fun BillListScreen(
    onAdd: () -> Unit,
    onOpen: (Int) -> Unit,
    onMenuClick: () -> Unit,
    viewModel: BillListViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    // Reloads on return from the add or detail screen.
    RefreshOnResume(viewModel::load)

    ListScaffold(
        title = "Bills",
        isLoading = state.isLoading,
        errorMessage = state.errorMessage,
        isEmpty = state.bills.isEmpty(),
        emptyText = "No bills yet. Tap Add to add one.",
        onMenuClick = onMenuClick,
        onAdd = onAdd,
    ) {
        state.errorMessage?.let { msg ->
            item { Text(msg, color = MaterialTheme.colorScheme.error) }
        }
        items(state.bills, key = { it.id }) { bill -> BillRow(bill, onClick = { onOpen(bill.id) }) }
    }
}

/** Badge tone for a bill or transaction payment status: Paid green, Due orange, others gray. */
internal fun paymentStatusTone(status: String): BadgeTone = when (status) {
    "Paid" -> BadgeTone.GREEN
    "Due" -> BadgeTone.ORANGE
    else -> BadgeTone.GRAY
}

@Composable
private fun BillRow(bill: Bill, onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            EntityAvatar(bill.displayTypeName.ifBlank { bill.billName }, Icons.Filled.Receipt)
            Column(Modifier.weight(1f).padding(start = 12.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(bill.billName, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                    bill.paymentStatus?.let {
                        StatusBadge(it, paymentStatusTone(it), Modifier.padding(start = 8.dp))
                    }
                }
                Text(
                    listOf(bill.displayTypeName, bill.providerName.orEmpty()).filter { it.isNotBlank() }.joinToString(" • "),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                bill.frequency?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
            // Decorative: the whole card is the click target.
            Icon(Icons.Filled.ChevronRight, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

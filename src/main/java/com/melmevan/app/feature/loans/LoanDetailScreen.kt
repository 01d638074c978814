/*
 * Shows a loan's summary and its EMI schedule in one LazyColumn, with edit and delete in the app
 * bar once the detail has loaded. Delete goes through a local confirmDelete flag and an
 * AlertDialog; confirming calls viewModel.delete, and the view model's deleted flag drives a
 * single onDeleted call. Schedule rows are drawn by a ScheduleItemContent remembered per schedule
 * and view model, while ItemKeyAt and ItemContentTypeAt map each lazy index to the id and content
 * type of the schedule entry at that index. Dialog texts, buttons and icons come from
 * LoanDetailScreenSlots, so the same lambda instances are passed on every recomposition.
 */
package com.melmevan.app.feature.loans

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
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
import com.melmevan.app.core.ui.components.BadgeTone
import com.melmevan.app.core.ui.components.DetailLine
import com.melmevan.app.core.ui.components.RefreshOnResume
import com.melmevan.app.core.ui.components.StatusBadge

/**
 * One loan with its EMI schedule; each schedule row toggles its EMI between paid and unpaid. Delete
 * asks for confirmation first.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoanDetailScreen(
    onBack: () -> Unit,
    onDeleted: () -> Unit,
    onEdit: (Int) -> Unit,
    viewModel: LoanDetailViewModel = hiltViewModel(),
) {
    // Every emission recomposes the title, the actions and the list from this snapshot.
    val state by viewModel.uiState.collectAsState()
    // Reloads on return from the edit screen, so saved changes show at once.
    RefreshOnResume(viewModel::load)
    // Held with remember, so an open dialog survives recomposition but not recreation of the
    // activity.
    var confirmDelete by remember { mutableStateOf(false) }

    // Keyed on deleted, so onDeleted fires once when the delete succeeds.
    LaunchedEffect(state.deleted) {
        if (state.deleted) onDeleted()
    }

    if (confirmDelete) {
        // Dismissing by back or an outside tap only clears the flag; confirm clears it before
        // calling delete so the dialog closes at once.
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        confirmDelete = false
                        viewModel.delete()
                    },
                    content = LoanDetailScreenSlots.confirmDeleteButtonContent,
                )
            },
            dismissButton = {
                TextButton(onClick = { confirmDelete = false }, content = LoanDetailScreenSlots.cancelButtonContent)
            },
            title = LoanDetailScreenSlots.deleteDialogTitle,
            text = LoanDetailScreenSlots.deleteDialogText,
        )
    }

    // Reading detail into a local val lets the null checks below smart-cast it inside the lambdas.
    val detail = state.detail
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(detail?.loan?.loanName ?: "Loan Details") },
                navigationIcon = {
                    IconButton(onClick = onBack, content = LoanDetailScreenSlots.backIcon)
                },
                actions = {
                    // Edit and delete need a loaded loan.
                    if (detail != null) {
                        // Only the loan's id leaves the screen; the edit screen loads the rest
                        // itself.
                        IconButton(onClick = { onEdit(detail.loan.id) }, content = LoanDetailScreenSlots.editIcon)
                        IconButton(onClick = { confirmDelete = true }, content = LoanDetailScreenSlots.deleteIcon)
                    }
                },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // The spinner shows only while nothing is loaded; once detail exists it stays on
            // screen through later loads and errors.
            when {
                detail == null && state.isLoading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                detail == null -> Text(
                    state.errorMessage ?: "",
                    modifier = Modifier.align(Alignment.Center).padding(24.dp),
                    color = MaterialTheme.colorScheme.error,
                )
                else -> {
                    val schedule = detail.schedule
                    // remember compares its keys by equality, so a reload yielding an equal
                    // schedule keeps the same ScheduleItemContent instance.
                    val scheduleContent = remember(schedule, viewModel) { ScheduleItemContent(schedule, viewModel) }
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // The summary is the first lazy item, so it scrolls away with the schedule
                        // rather than staying pinned.
                        item { LoanSummary(detail) }
                        // A failed reload keeps the loan on screen with its message.
                        state.errorMessage?.let { msg ->
                            item { Text(msg, color = MaterialTheme.colorScheme.error) }
                        }
                        item {
                            Text("EMI Schedule", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 8.dp))
                        }
                        // Items are addressed by index into schedule; the key lambda casts each
                        // entry to LoanScheduleItem and uses its id, so schedule ids must be
                        // unique.
                        items(
                            count = schedule.size,
                            key = ItemKeyAt({ (it as LoanScheduleItem).id }, schedule),
                            contentType = ItemContentTypeAt(NullItemContentType, schedule),
                        ) { i -> scheduleContent(this, i) }
                    }
                }
            }
        }
    }
}

@Composable
private fun LoanSummary(detail: LoanDetail) {
    // Every figure below is read from the loan except the paid count, which comes from the
    // schedule.
    val loan = detail.loan
    // Status 1 marks a paid EMI, as toggled by ScheduleRow.
    val paid = detail.schedule.count { it.status == 1 }
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // Null lender or loan type are dropped with their separator; if both are null the
            // title is an empty text.
            Text(listOfNotNull(loan.lenderName, loan.loanType).joinToString(" • "), style = MaterialTheme.typography.titleMedium)
            DetailLine("Principal", "₹%.2f".format(loan.principalAmount))
            DetailLine("Outstanding", "₹%.2f".format(loan.outstandingAmount))
            // A null interest rate hides the line; 8.5 reads "8.50%".
            loan.interestRate?.let { DetailLine("Interest Rate", "%.2f%%".format(it)) }
            DetailLine("EMI", "₹%.2f".format(loan.emiAmount))
            DetailLine("Tenure", "${loan.tenureMonths} months")
            DetailLine("Start Date", loan.startDate)
            // End date and remarks appear only when present, and remarks also need to be
            // non-blank.
            loan.endDate?.let { DetailLine("End Date", it) }
            DetailLine("EMIs Paid", "$paid of ${detail.schedule.size}")
            loan.remarks?.takeIf { it.isNotBlank() }?.let { DetailLine("Remarks", it) }
        }
    }
}

/** One EMI of the schedule; the checkbox marks it paid or unpaid through onToggle. */
@Composable
internal fun ScheduleRow(item: LoanScheduleItem, onToggle: () -> Unit) {
    // Any status other than 1 counts as pending, matching the paid count in LoanSummary.
    val paid = item.status == 1
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text("EMI #${item.emiNo}", style = MaterialTheme.typography.bodyMedium)
                // Month and year are zero-padded, so month 3 gives "03/" followed by a four-digit
                // year.
                Text(
                    "%02d/%04d".format(item.emiMonth, item.emiYear),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // The badge and the checkbox both follow the same paid value, so they always agree.
            StatusBadge(if (paid) "Paid" else "Pending", if (paid) BadgeTone.GREEN else BadgeTone.ORANGE)
            // The checkbox ignores the new value it is given and calls onToggle; it changes only
            // after the updated schedule comes back in state.
            Checkbox(checked = paid, onCheckedChange = { onToggle() })
        }
    }
}

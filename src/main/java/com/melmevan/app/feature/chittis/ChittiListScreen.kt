/*
 * Shows the user's chittis: it collects the view model's state, asks for a reload through
 * RefreshOnResume, and filters the list on screen using a locally remembered chip choice. A `when`
 * picks one of four views: a spinner, an error, an empty message or the list. The list starts with
 * a block of summary cards and the filter chips, then one clickable card per chitti. Tapping a
 * card passes that chitti's id to the caller.
 */
package com.melmevan.app.feature.chittis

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
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Wallet
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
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
import com.melmevan.app.core.ui.components.BadgeTone
import com.melmevan.app.core.ui.components.EntityAvatar
import com.melmevan.app.core.ui.components.RefreshOnResume
import com.melmevan.app.core.ui.components.StatCard
import com.melmevan.app.core.ui.components.StatusBadge
import com.melmevan.app.core.ui.theme.accentBlue
import com.melmevan.app.core.ui.theme.accentGreen
import com.melmevan.app.core.ui.theme.accentOrange
import com.melmevan.app.core.ui.theme.accentPurple

/**
 * These strings serve as both chip labels and the keys matched in the `when` below, so a renamed
 * label must also be renamed there. Any value that matches no key falls to `else` and shows every
 * chitti.
 */
private val chittiFilters = listOf("All", "Active", "Completed")

/** Chittis list with a stat summary and an All/Active/Completed filter. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChittiListScreen(
    onAddChitti: () -> Unit,
    onOpenChitti: (Int) -> Unit,
    onMenuClick: () -> Unit,
    viewModel: ChittiListViewModel = hiltViewModel(),
) {
    // Each new value emitted by uiState recomposes the screen, and that also recomputes `list`.
    val state by viewModel.uiState.collectAsState()
    // The load function is handed over as a callback rather than called directly here.
    RefreshOnResume(viewModel::load)

    // `remember` rather than rememberSaveable, so the selection goes back to All if the activity
    // is recreated.
    var filter by remember { mutableStateOf("All") }
    // The list is rebuilt on every recomposition. Example: with three chittis, one of them
    // completed, Active gives 2 rows and Completed gives 1. An empty filtered result still shows
    // the summary cards and chips, because the empty check below tests state.chittis, not `list`.
    val list = when (filter) {
        "Active" -> state.chittis.filter { !it.isCompleted }
        "Completed" -> state.chittis.filter { it.isCompleted }
        else -> state.chittis
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Chittis") },
                navigationIcon = { IconButton(onClick = onMenuClick) { Icon(Icons.Filled.Menu, contentDescription = "Menu") } },
                actions = {
                    Button(onClick = onAddChitti, modifier = Modifier.padding(end = 8.dp)) {
                        // The description is null because the "Add" text beside the icon already
                        // labels the button.
                        Icon(Icons.Filled.Add, contentDescription = null)
                        Spacer(Modifier.width(4.dp))
                        Text("Add")
                    }
                },
            )
        },
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.TopStart) {
            // The first matching branch wins. The spinner and the error only replace the screen
            // when no chittis are held, so a reload or an error with data already present keeps
            // the list on screen.
            when {
                state.isLoading && state.chittis.isEmpty() -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                // `state` is a delegated property, so the null check above cannot smart-cast
                // errorMessage; the elvis operator supplies a non-null String.
                state.errorMessage != null && state.chittis.isEmpty() -> Text(
                    state.errorMessage ?: "",
                    modifier = Modifier.align(Alignment.Center).padding(24.dp),
                    color = MaterialTheme.colorScheme.error,
                )
                // This branch is reached only when nothing is loading and there is no error, yet
                // the chitti list is empty.
                state.chittis.isEmpty() -> Text(
                    "No chittis yet. Tap Add to add one.",
                    modifier = Modifier.align(Alignment.Center).padding(24.dp),
                )
                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The summary comes from state.summary, not from the filtered list, so the
                    // figures do not change when the filter changes.
                    item { ChittiKpis(state.summary) }
                    item {
                        Row(
                            Modifier.fillMaxWidth().padding(top = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // A chip's onClick writes `filter`, which recomposes the screen and
                            // refilters `list`.
                            chittiFilters.forEach { f ->
                                FilterChip(selected = filter == f, onClick = { filter = f }, label = { Text(f) })
                            }
                        }
                    }
                    // Keying by id keeps each row's item state tied to its chitti when the filter
                    // changes. Ids must be unique, because LazyColumn throws on duplicate keys.
                    items(list, key = { it.id }) { chitti -> ChittiRow(chitti, onClick = { onOpenChitti(chitti.id) }) }
                }
            }
        }
    }
}

/**
 * Lays out three rows of two cards; the weight of 1f on each card splits the row width equally.
 * Amounts use %.2f with the default locale, so 12345.678 shows as "₹12345.68", with the decimal
 * separator set by the device locale.
 */
@Composable
private fun ChittiKpis(summary: ChittiSummary) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            StatCard(Icons.Filled.Groups, accentBlue, "Total Chittis", "${summary.activeChittis} Active",
                "of ${summary.totalChittis} Total", Modifier.weight(1f))
            // The modifier is passed by name because this card has no subtitle argument.
            StatCard(Icons.Filled.Wallet, accentPurple, "Total Chitti Value", "₹%.2f".format(summary.totalChittiValue),
                modifier = Modifier.weight(1f))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // "%%" prints a literal percent sign, so an interestPct of 4.5 shows as "4.50% on paid
            // amount".
            StatCard(Icons.AutoMirrored.Filled.TrendingUp, accentGreen, "Interest Earned",
                "₹%.2f".format(summary.totalDividendEarned),
                "%.2f%% on paid amount".format(summary.interestPct), Modifier.weight(1f))
            StatCard(Icons.Filled.Schedule, accentOrange, "Due This Month", "₹%.2f".format(summary.dueThisMonthAmount),
                "(${summary.dueThisMonthCount} Chittis)", Modifier.weight(1f))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The %d needs paidThisMonthCount to be an integer type; otherwise format throws
            // IllegalFormatConversionException.
            StatCard(Icons.Filled.Payments, accentPurple, "Total Paid So Far",
                "₹%.2f".format(summary.totalPaidAmount),
                "This month: ₹%.2f (%d)".format(summary.paidThisMonthAmount, summary.paidThisMonthCount),
                Modifier.weight(1f))
            StatCard(Icons.Filled.CheckCircle, accentBlue, "Chittis Availed",
                "${summary.availedCount}", "of ${summary.totalChittis} Total", Modifier.weight(1f))
        }
    }
}

/**
 * Draws one chitti as a card; the whole card is the click target. The badge tone is tied to
 * completion: gray for Completed, green for Active.
 */
@Composable
internal fun ChittiRow(chitti: Chitti, onClick: () -> Unit) {
    val completed = chitti.isCompleted
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            EntityAvatar(chitti.chittiName, Icons.Filled.Groups)
            Column(Modifier.weight(1f).padding(start = 12.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(chitti.chittiName, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                    StatusBadge(
                        if (completed) "Completed" else "Active",
                        if (completed) BadgeTone.GRAY else BadgeTone.GREEN,
                        Modifier.padding(start = 8.dp),
                    )
                }
                // Example: a chittiValue of 100000.0 over 20 months shows as "₹100000.00 • 20
                // months • Starts …", where %s prints startDate through its toString.
                Text(
                    "₹%.2f • %d months • Starts %s".format(chitti.chittiValue, chitti.noOfMonths, chitti.startDate),
                    style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // Each count is shown as the value stored on the chitti, with no arithmetic here.
                Text(
                    "Paid: ${chitti.paidCount}/${chitti.transactionCount} • Due: ${chitti.dueCount}",
                    style = MaterialTheme.typography.bodySmall,
                )
                // The percentage and both amounts come precomputed on the chitti; this line only
                // formats them to two decimals.
                Text(
                    "Dividend: ₹%.2f (%.2f%% of ₹%.2f paid)".format(chitti.dividendEarned, chitti.interestPct, chitti.amountPaid),
                    style = MaterialTheme.typography.bodySmall,
                    color = accentGreen,
                )
            }
            // The chevron is decorative, so it has no content description; the click is handled by
            // the card.
            Icon(Icons.Filled.ChevronRight, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

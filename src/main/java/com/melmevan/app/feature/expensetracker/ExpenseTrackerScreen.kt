/*
 * Renders one month's expense report from ExpenseTrackerViewModel: a header naming the month with
 * previous and next buttons, then a spinner, an error text or the report body. The screen collects
 * uiState, hands load to RefreshOnResume and passes month changes to previousMonth and nextMonth,
 * so every change arrives back through the same state. Three fields decide the body: isLoading,
 * report and errorMessage, and a non-null report is drawn even while isLoading or errorMessage is
 * set. ReportContent stacks summary cards, a donut chart, category and merchant breakdowns built
 * with BreakdownRow, and recent expenses, each list with its own empty text.
 */
package com.melmevan.app.feature.expensetracker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.TrendingDown
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Savings
import androidx.compose.material.icons.filled.Store
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.melmevan.app.core.ui.components.DonutChart
import com.melmevan.app.core.ui.components.DonutSlice
import com.melmevan.app.core.ui.components.EntityAvatar
import com.melmevan.app.core.ui.components.RefreshOnResume
import com.melmevan.app.core.ui.components.StatCard
import com.melmevan.app.core.ui.theme.accentBlue
import com.melmevan.app.core.ui.theme.accentGreen
import com.melmevan.app.core.ui.theme.accentPurple
import com.melmevan.app.core.ui.theme.accentRed
import com.melmevan.app.core.ui.theme.colorForKey
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

/** The month's expense report, with previous and next month. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExpenseTrackerScreen(
    onMenuClick: () -> Unit,
    viewModel: ExpenseTrackerViewModel = hiltViewModel(),
) {
    // Each new uiState value recomposes the screen; the header, progress bar and body all read
    // from this one snapshot.
    val state by viewModel.uiState.collectAsState()
    // The method reference is passed, not called, so the loading runs when RefreshOnResume
    // triggers it, not on every recomposition.
    RefreshOnResume(viewModel::load)

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Expense Tracker") },
                navigationIcon = { IconButton(onClick = onMenuClick) { Icon(Icons.Filled.Menu, contentDescription = "Menu") } },
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The button only notifies the view model; the header and report change once the
                // new month arrives in uiState.
                IconButton(onClick = viewModel::previousMonth) {
                    Icon(Icons.Filled.ChevronLeft, contentDescription = "Previous month")
                }
                // Month.of throws for values outside 1 to 12, so state.month must stay in that
                // range. For example, month 3 with an English default locale gives "March"
                // followed by the year.
                Text(
                    "${Month.of(state.month).getDisplayName(TextStyle.FULL, Locale.getDefault())} ${state.year}",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium,
                    textAlign = TextAlign.Center,
                )
                IconButton(onClick = viewModel::nextMonth) {
                    Icon(Icons.Filled.ChevronRight, contentDescription = "Next month")
                }
            }
            // A reload keeps the previous report on screen, with a bar showing the load.
            if (state.isLoading && state.report != null) {
                // The bar appears only above an existing report; a first load with no report shows
                // the centred spinner instead.
                LinearProgressIndicator(Modifier.fillMaxWidth())
            }
            Box(Modifier.fillMaxSize()) {
                val report = state.report
                // Branch order matters: the spinner wins only when there is no report, and a
                // report that exists is shown even while loading or after an error.
                when {
                    state.isLoading && report == null -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                    // With no report, not loading and a null errorMessage, this draws an empty
                    // text, so the area stays blank.
                    report == null -> Text(
                        state.errorMessage ?: "",
                        modifier = Modifier.align(Alignment.Center).padding(24.dp),
                        color = MaterialTheme.colorScheme.error,
                    )
                    else -> ReportContent(report, state.errorMessage)
                }
            }
        }
    }
}

@Composable
private fun ReportContent(report: ExpenseReport, errorMessage: String?) {
    // The whole report is one scrolling Column, not a lazy list, so every row of every section is
    // composed at once.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // A failed load for another month keeps the last report, with the message above it.
        errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }

        val summary = report.summary
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // String.format uses the default locale, so the decimal separator follows the
                // device; 1234.5 becomes "₹1234.50" under an English locale.
                StatCard(Icons.AutoMirrored.Filled.TrendingUp, accentGreen, "Income", "₹%.2f".format(summary.income),
                    "${summary.incomeCount} Entries", Modifier.weight(1f))
                StatCard(Icons.AutoMirrored.Filled.TrendingDown, accentRed, "Expense", "₹%.2f".format(summary.expense),
                    "${summary.expenseCount} Entries", Modifier.weight(1f))
            }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Saving sits alone in its row, so weight(1f) stretches it across the width. A
                // savingPercentage of 12.345 reads "12.3% of Income".
                StatCard(Icons.Filled.Savings, accentBlue, "Saving", "₹%.2f".format(summary.saving),
                    "%.1f%% of Income".format(summary.savingPercentage), Modifier.weight(1f))
            }
        }

        Text("Expense Distribution", style = MaterialTheme.typography.titleMedium)
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp)) {
                // Zero entries would draw nothing, so only positive amounts become slices.
                val slices = report.distribution.filterValues { it > 0 }.map { (label, value) ->
                    DonutSlice(label, value, colorForKey(label))
                }
                // Empty when the distribution has no entries or every entry is zero or less, so
                // the text also shows for a month of zero amounts.
                if (slices.isEmpty()) {
                    Text("No expenses this month.", style = MaterialTheme.typography.bodyMedium)
                } else {
                    DonutChart(slices)
                }
            }
        }

        Text("Categories", style = MaterialTheme.typography.titleMedium)
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // The empty text and the loop never both draw rows, because forEach over an empty
                // list does nothing.
                if (report.categories.isEmpty()) Text("No categories this month.", style = MaterialTheme.typography.bodyMedium)
                // Rows keep the order of report.categories. A null category name becomes "Other"
                // for both avatar key and title, so every unnamed category gets the same avatar.
                report.categories.forEach { c ->
                    BreakdownRow(
                        key = c.categoryName ?: "Other",
                        title = c.categoryName ?: "Other",
                        subtitle = "${c.transactionCount} Transactions",
                        amount = c.totalAmount,
                        icon = Icons.Filled.Category,
                    )
                }
            }
        }

        Text("Merchants", style = MaterialTheme.typography.titleMedium)
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                if (report.merchants.isEmpty()) Text("No merchants this month.", style = MaterialTheme.typography.bodyMedium)
                // With 3 transactions and a lastTransaction of X, the subtitle reads "3
                // Transactions • Last X"; a null lastTransaction leaves the suffix out.
                report.merchants.forEach { m ->
                    BreakdownRow(
                        key = m.merchantName ?: "Other",
                        title = m.merchantName ?: "Other",
                        subtitle = "${m.transactionCount} Transactions" + (m.lastTransaction?.let { " • Last $it" } ?: ""),
                        amount = m.totalAmount,
                        icon = Icons.Filled.Store,
                    )
                }
            }
        }

        Text("Recent Expenses", style = MaterialTheme.typography.titleMedium)
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                if (report.recentExpenses.isEmpty()) Text("No expenses this month.", style = MaterialTheme.typography.bodyMedium)
                // Rows follow the order of report.recentExpenses.
                report.recentExpenses.forEach { e ->
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // The avatar is keyed on the category name, falling back to "Expense" when
                        // it is null.
                        EntityAvatar(e.categoryName ?: "Expense")
                        Column(Modifier.weight(1f).padding(start = 12.dp)) {
                            // The title is the merchant name unless it is null or blank, then the
                            // category name, and an empty string if both are missing.
                            Text(
                                e.merchantName?.takeIf { it.isNotBlank() } ?: e.categoryName.orEmpty(),
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            // listOfNotNull drops null parts so no stray separator appears, but
                            // blank strings are kept and can still leave an empty slot between
                            // separators.
                            Text(
                                listOfNotNull(e.expenseDate, e.categoryName, e.paymentMode).joinToString(" • "),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall,
                            )
                            e.description?.takeIf { it.isNotBlank() }?.let {
                                Text(it, style = MaterialTheme.typography.bodySmall)
                            }
                        }
                        // Each expense amount is drawn in the red accent, matching the Expense
                        // stat card.
                        Text("₹%.2f".format(e.amount), color = accentRed, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
        }
    }
}

@Composable
private fun BreakdownRow(key: String, title: String, subtitle: String, amount: Double, icon: ImageVector) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // EntityAvatar gets the key together with the section icon, so categories and merchants
        // are told apart by icon.
        EntityAvatar(key, icon)
        Column(Modifier.weight(1f).padding(start = 12.dp)) {
            Text(title, style = MaterialTheme.typography.bodyMedium)
            Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        // Breakdown totals use the purple accent, unlike the red used for single recent expenses.
        Text("₹%.2f".format(amount), color = accentPurple, style = MaterialTheme.typography.bodyMedium)
    }
}

/*
 * Shows the home screen: it collects the view model's state and picks one of three bodies, which
 * are a spinner, an error text or the dashboard content. The content is a single LazyColumn with a
 * greeting header, three rows of paired stat cards, a "Pending Payments" title, and then either
 * one empty message or one row per pending payment. The notifications dialog is driven by a flag
 * remembered locally, not by the view model, and reads its list from the same state as the
 * content. PendingPaymentRow lays out one payment as a card.
 */
package com.melmevan.app.feature.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.TrendingDown
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.Savings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import com.melmevan.app.core.network.DashboardData
import com.melmevan.app.core.network.PendingPayment
import com.melmevan.app.core.ui.components.BadgeTone
import com.melmevan.app.core.ui.components.EntityAvatar
import com.melmevan.app.core.ui.components.RefreshOnResume
import com.melmevan.app.core.ui.components.StatCard
import com.melmevan.app.core.ui.components.StatusBadge
import com.melmevan.app.core.ui.theme.accentBlue
import com.melmevan.app.core.ui.theme.accentGreen
import com.melmevan.app.core.ui.theme.accentOrange
import com.melmevan.app.core.ui.theme.accentPurple
import com.melmevan.app.core.ui.theme.accentRed

/**
 * Home screen: the month's figures, pending payments and a notifications dialog. [onMenuClick]
 * is the navigation icon's callback, which opens the drawer.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardScreen(
    displayName: String?,
    onMenuClick: () -> Unit,
    viewModel: DashboardViewModel = hiltViewModel(),
) {
    // Each new value of the view model's uiState recomposes the screen, so the body, the content
    // and the dialog always read the same snapshot.
    val state by viewModel.uiState.collectAsState()
    // The view model's load is handed to RefreshOnResume, so the figures can be fetched again
    // whenever the screen resumes.
    RefreshOnResume(viewModel::load)
    // The dialog flag lives only in this composition and is not kept in the view model.
    var showNotifications by remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Dashboard") },
                navigationIcon = { IconButton(onClick = onMenuClick, content = DashboardScreenSlots.menuIconLambda) },
                actions = {
                    IconButton(onClick = { showNotifications = true }, content = DashboardScreenSlots.notificationsIconLambda)
                },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Reads data once into a local so the null checks below and the call to
            // DashboardContent all see the same value.
            val data = state.data
            when {
                // The spinner shows only on the first load. When a reload runs while data is
                // already held, the else branch keeps the old figures on screen.
                state.isLoading && data == null -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                // This branch is reached with no data and no load in progress. It shows the error
                // message, or an empty text when errorMessage is null.
                data == null -> Text(
                    state.errorMessage ?: "",
                    Modifier.align(Alignment.Center).padding(24.dp),
                    color = MaterialTheme.colorScheme.error,
                )
                else -> DashboardContent(displayName, data, state.errorMessage)
            }
        }
    }

    // The dialog sits outside the Scaffold and is drawn over it. The Close button and a dismiss
    // both clear the same flag.
    if (showNotifications) {
        AlertDialog(
            onDismissRequest = { showNotifications = false },
            confirmButton = { TextButton(onClick = { showNotifications = false }, content = DashboardScreenSlots.closeButtonLambda) },
            title = DashboardScreenSlots.notificationsTextLambda,
            text = {
                val notifications = state.data?.notifications.orEmpty()
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // A null data value becomes an empty list through orEmpty, so the dialog shows
                    // this line instead of failing.
                    if (notifications.isEmpty()) Text("No notifications.")
                    // Every notification renders as a title over its message, in list order.
                    notifications.forEach { n ->
                        Column {
                            Text(n.title, style = MaterialTheme.typography.titleSmall)
                            Text(n.message, style = MaterialTheme.typography.bodyMedium)
                        }
                    }
                }
            },
        )
    }
}

@Composable
private fun DashboardContent(displayName: String?, data: DashboardData, errorMessage: String?) {
    // Held in a local because the empty check and the items block both read the same list.
    val payments = data.pendingPayments
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            Column {
                // A null displayName gives the bare "Welcome". A name such as "Sam" gives
                // "Welcome, Sam".
                Text(displayName?.let { "Welcome, $it" } ?: "Welcome", style = MaterialTheme.typography.titleLarge)
                // currentMonth is printed exactly as it arrives, with no formatting applied here.
                Text(data.currentMonth, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
                // A failed reload keeps the earlier figures and shows its message above them.
                errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        }
        // All six cards sit in one lazy item, so they scroll as a single block.
        item {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // weight(1f) on each card gives the two cards in a row equal widths. "%.2f"
                    // formats with the default locale, so 1234.5 shows as "₹1234.50", or with a
                    // comma as the decimal mark in locales that use one.
                    StatCard(Icons.Filled.AccountBalance, accentBlue, "Bank Balance", "₹%.2f".format(data.bankBalance),
                        "${data.bankAccounts} Accounts", Modifier.weight(1f))
                    StatCard(Icons.Filled.CreditCard, accentRed, "Credit Due", "₹%.2f".format(data.creditDue),
                        "${data.creditCards} Cards", Modifier.weight(1f))
                }
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    StatCard(Icons.AutoMirrored.Filled.TrendingUp, accentGreen, "Income", "₹%.2f".format(data.thisMonthIncome),
                        "${data.thisMonthIncomeCount} entries", Modifier.weight(1f))
                    StatCard(Icons.AutoMirrored.Filled.TrendingDown, accentOrange, "Expense", "₹%.2f".format(data.thisMonthExpense),
                        "${data.thisMonthExpenseCount} entries", Modifier.weight(1f))
                }
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // The Savings card's subtitle is a second amount, the investment value, where
                    // the other cards show a count.
                    StatCard(Icons.Filled.Savings, accentPurple, "Savings", "₹%.2f".format(data.savings),
                        "Investments: ₹%.2f".format(data.investmentValue), Modifier.weight(1f))
                    StatCard(Icons.Filled.Event, accentOrange, "Pending EMI", "₹%.2f".format(data.pendingEmiAmount),
                        "${data.pendingEmiCount} EMIs", Modifier.weight(1f))
                }
            }
        }
        // The title item is always present, whether or not there are any payments.
        item(content = DashboardScreenSlots.pendingPaymentsTitleLambda)
        if (payments.isEmpty()) {
            // An empty list yields exactly one message item and no payment rows.
            item(content = DashboardScreenSlots.noPendingPaymentsLambda)
        } else {
            // Payments carry no id, so the key is built from all their fields.
            val content = PendingPaymentItemContent(payments)
            // The item count equals payments.size, and each index is passed together with the
            // LazyItemScope to the prebuilt content. The null-returning function is given to
            // PendingPaymentItemContentType along with the list.
            items(
                count = payments.size,
                key = PendingPaymentItemKey({ "${it.module}|${it.dueDate}|${it.description}|${it.amount}|${it.status}" }, payments),
                contentType = PendingPaymentItemContentType(PendingPaymentItemNullContentType, payments),
            ) { index -> content(this, index) }
        }
    }
}

/** One pending payment: its module, description, due date, amount and status. */
@Composable
internal fun PendingPaymentRow(payment: PendingPayment) {
    // fillMaxWidth makes every payment card span the full list width.
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The avatar is chosen from the module text.
            EntityAvatar(payment.module)
            // weight(1f) gives this column all the space left over, which pushes the amount column
            // to the end of the row.
            Column(Modifier.weight(1f).padding(start = 12.dp)) {
                Text(payment.description, style = MaterialTheme.typography.titleSmall)
                Text(
                    "${payment.module} • Due ${payment.dueDate}",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            Column(horizontalAlignment = Alignment.End) {
                Text("₹%.2f".format(payment.amount), style = MaterialTheme.typography.bodyMedium)
                // The badge tone is always ORANGE, whatever the status text says.
                StatusBadge(payment.status, BadgeTone.ORANGE, Modifier.padding(top = 4.dp))
            }
        }
    }
}

/*
 * Shows the user's asset portfolio: AssetScreen reads the view model's UI state, reloads it
 * through RefreshOnResume, and shows a spinner, an error or the portfolio. PortfolioContent draws
 * the portfolio as summary tiles, a gain and ROI card, an allocation donut, upcoming payments and
 * a tappable asset list. A tapped asset goes back up to AssetScreen, which opens the editor only
 * for types in editableAssetTypes and shows a toast for the rest. PortfolioContent holds no state
 * apart from its scroll position.
 */
package com.melmevan.app.feature.assets

import androidx.compose.foundation.clickable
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
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.EventBusy
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Savings
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.melmevan.app.core.ui.components.DonutChart
import com.melmevan.app.core.ui.components.DonutSlice
import com.melmevan.app.core.ui.components.EntityAvatar
import com.melmevan.app.core.ui.components.RefreshOnResume
import com.melmevan.app.core.ui.components.StatCard
import com.melmevan.app.core.ui.components.rememberToast
import com.melmevan.app.core.ui.theme.accentBlue
import com.melmevan.app.core.ui.theme.accentGreen
import com.melmevan.app.core.ui.theme.accentOrange
import com.melmevan.app.core.ui.theme.accentPurple
import com.melmevan.app.core.ui.theme.colorForKey

/** Gold, FD, and the insurance asset types are editable in the app. */
private val editableAssetTypes = setOf("Gold", "FD", "Life Insurance", "Health Insurance", "Term Insurance")

/**
 * The navigation callbacks are the screen's only way out. The view model comes from Hilt by
 * default, so callers normally pass just those callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AssetScreen(
    onMenuClick: () -> Unit,
    onAddAsset: () -> Unit,
    onEditAsset: (assetId: Int, assetType: String) -> Unit,
    viewModel: AssetViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    // load is passed as a function reference rather than called here, so recomposition does not
    // trigger a reload.
    RefreshOnResume(viewModel::load)
    // toast is used as a function that takes a message string; it is only called from the asset
    // click handler below.
    val toast = rememberToast()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Assets Overview") },
                navigationIcon = { IconButton(onClick = onMenuClick) { Icon(Icons.Filled.Menu, null) } },
                actions = {
                    Button(onClick = onAddAsset, modifier = Modifier.padding(end = 8.dp)) {
                        Icon(Icons.Filled.Add, null); Text("Add Asset")
                    }
                },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Branch order matters. The spinner and the error appear only while there is no
            // portfolio yet, so a reload or a failed refresh keeps showing the last portfolio. If
            // nothing is loading, there is no error and there is no portfolio, the box stays
            // empty.
            when {
                state.isLoading && state.portfolio == null -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                state.errorMessage != null && state.portfolio == null ->
                    Text(state.errorMessage ?: "", Modifier.align(Alignment.Center).padding(24.dp), color = MaterialTheme.colorScheme.error)
                else -> state.portfolio?.let { p ->
                    PortfolioContent(p) { asset ->
                        val type = asset.assetType
                        // The match is exact and case-sensitive. "Gold" opens the editor, but
                        // "gold", or an asset with a null type, falls through to the toast.
                        if (type != null && type in editableAssetTypes) {
                            onEditAsset(asset.id, type)
                        } else {
                            // A null type is worded as "this asset", so the message never reads
                            // "Editing null".
                            toast("Editing ${type ?: "this asset"} isn't supported in the app yet - use the web.")
                        }
                    }
                }
            }
        }
    }
}

/**
 * Does not know which assets are editable; every tapped row is handed to onAssetClick and the
 * caller decides.
 */
@Composable
private fun PortfolioContent(portfolio: AssetPortfolio, onAssetClick: (AssetPortfolioItem) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Sums every upcoming payment without looking at dueDate, so the "Due This Month" tile
        // totals whatever the portfolio lists. An empty list gives 0.00.
        val dueThisMonth = portfolio.upcomingPayments.sumOf { it.amount }
        // Summary tiles.
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // totalAssets is a count, so it is shown without a currency sign or decimals.
                StatCard(Icons.Filled.AccountBalanceWallet, accentBlue, "Total Assets", "${portfolio.totalAssets}", "Investment Accounts", Modifier.weight(1f))
                StatCard(Icons.Filled.Savings, accentPurple, "Total Invested", "₹%.2f".format(portfolio.totalInvested), "Investment Cost", Modifier.weight(1f))
            }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // A negative gain already carries its minus sign from the format, so the "+" is
                // added only otherwise: -150.5 gives "₹-150.50 Gain", and 0 gives "+₹0.00 Gain".
                StatCard(Icons.AutoMirrored.Filled.TrendingUp, accentGreen, "Current Value", "₹%.2f".format(portfolio.totalCurrent), (if (portfolio.totalGain < 0) "₹%.2f Gain" else "+₹%.2f Gain").format(portfolio.totalGain), Modifier.weight(1f))
                StatCard(Icons.Filled.EventBusy, accentOrange, "Due This Month", "₹%.2f".format(dueThisMonth), "Pending Payments", Modifier.weight(1f))
            }
        }

        // Overall gain + ROI strip.
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp)) {
                Text("Overall Gain", style = MaterialTheme.typography.labelMedium)
                // "%%" prints a literal percent sign, and roi is printed as stored with one
                // decimal, so 12.345 shows "12.3% ROI". Zero gain uses the primary colour, not the
                // error colour.
                Text(
                    "₹%.2f (%.1f%% ROI)".format(portfolio.totalGain, portfolio.roi),
                    color = if (portfolio.totalGain >= 0) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.titleLarge,
                )
            }
        }

        Text("Portfolio Allocation", style = MaterialTheme.typography.titleMedium)
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp)) {
                // An empty allocation shows a message instead of a DonutChart with no slices.
                if (portfolio.allocation.isEmpty()) {
                    Text("No assets yet.", style = MaterialTheme.typography.bodyMedium)
                } else {
                    // Each allocation entry becomes one slice, sized by its total and coloured by
                    // colorForKey from its asset type.
                    DonutChart(portfolio.allocation.map { a ->
                        DonutSlice(a.assetType, a.total, colorForKey(a.assetType))
                    })
                }
            }
        }

        // Unlike "All Assets", this section and its heading are left out entirely when there are
        // no payments.
        if (portfolio.upcomingPayments.isNotEmpty()) {
            Text("Upcoming Payments", style = MaterialTheme.typography.titleMedium)
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    portfolio.upcomingPayments.forEach { p ->
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                            Column {
                                // A null asset name leaves a blank line, but the date and amount
                                // still show.
                                Text(p.assetName ?: "", style = MaterialTheme.typography.bodyMedium)
                                // dueDate is a string and is shown exactly as received, without
                                // date parsing.
                                Text(p.dueDate, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                            }
                            Text("₹%.2f".format(p.amount), style = MaterialTheme.typography.bodyMedium)
                        }
                    }
                }
            }
        }

        Text("All Assets", style = MaterialTheme.typography.titleMedium)
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // The empty message and the rows never appear together, because forEach draws
                // nothing on an empty list.
                if (portfolio.assets.isEmpty()) Text("No assets recorded yet.", style = MaterialTheme.typography.bodyMedium)
                // The whole row is clickable and passes the full item, so the type check in
                // AssetScreen sees the asset's assetType.
                portfolio.assets.forEach { a ->
                    Row(
                        Modifier.fillMaxWidth().clickable { onAssetClick(a) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The avatar is keyed by type when present, otherwise by the asset's name.
                        EntityAvatar(a.assetType ?: a.assetName)
                        Column(Modifier.weight(1f).padding(start = 12.dp)) {
                            Text(a.assetName, style = MaterialTheme.typography.bodyMedium)
                            // Null type or institution becomes an empty string, so the bullet
                            // separator can appear with one or both sides blank.
                            Text(
                                "${a.assetType ?: ""} • ${a.institutionName ?: ""}",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        // A null currentValue is shown as ₹0.00. Like the other amounts, it is
                        // formatted with the default locale's decimal separator.
                        Text("₹%.2f".format(a.currentValue ?: 0.0), modifier = Modifier.padding(end = 4.dp), style = MaterialTheme.typography.bodyMedium)
                        Icon(Icons.Filled.ChevronRight, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
            }
        }
    }
}

/*
 * Builds the contents of a modal navigation drawer. At the top is a coloured header with a logo
 * and the signed-in user's name and email. Below it is a scrollable list of entries chosen by
 * role, then a logout row. drawerEntriesFor turns the profile's role into an ordered list of
 * DrawerEntry values, and AppDrawerContent renders that list. Route strings go to onNavigate, and
 * logout goes to onLogout, so the actual navigation is left to the caller. The only state kept
 * here is each row's expanded flag.
 */
package com.melmevan.app.navigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.automirrored.filled.TrendingDown
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.Assessment
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.PieChart
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.filled.Savings
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melmevan.app.R
import com.melmevan.app.core.network.UserProfile

/**
 * An entry does one of three things. It navigates when route is set, or it expands when children
 * is non-empty. With neither it is inert and shows only a chevron when showChevron is true. Child
 * rows call onNavigate with child.route, so every child given here sets a route.
 */
private data class DrawerEntry(
    val label: String,
    val icon: ImageVector,
    val route: String? = null,
    val showChevron: Boolean = false,
    val children: List<DrawerEntry> = emptyList(),
)

/**
 * The result is the nine base entries, then the two role-gated ones, then Settings last. A null
 * role or exactly "User" yields 10 entries, and any other string yields 12. The match is
 * case-sensitive, so "user" also gets Reports and Masters.
 */
private fun drawerEntriesFor(role: String?): List<DrawerEntry> {
    val entries = mutableListOf(
        DrawerEntry("Dashboard", Icons.Filled.Dashboard, route = Routes.DASHBOARD),
        DrawerEntry("Bank Accounts", Icons.Filled.AccountBalance, route = Routes.BANKS),
        DrawerEntry("Credit Cards", Icons.Filled.CreditCard, route = Routes.CARDS),
        DrawerEntry("Income", Icons.AutoMirrored.Filled.TrendingUp, route = Routes.INCOME),
        DrawerEntry(
            "Expenses",
            Icons.AutoMirrored.Filled.TrendingDown,
            children = listOf(
                DrawerEntry("All Expenses", Icons.AutoMirrored.Filled.TrendingDown, route = Routes.EXPENSES),
                DrawerEntry("Expense Tracker", Icons.Filled.PieChart, route = Routes.TRACKER),
            ),
        ),
        DrawerEntry("Loans / EMI", Icons.Filled.Receipt, route = Routes.LOANS),
        DrawerEntry("Assets", Icons.Filled.Savings, route = Routes.ASSETS),
        DrawerEntry("Bills", Icons.Filled.Receipt, route = Routes.BILLS),
        DrawerEntry("Chitti", Icons.Filled.Groups, route = Routes.CHITTIS),
    )

    // Reports and Masters are shown for any known role other than "User".
    if (role != null && role != "User") {
        // Reports and Masters carry neither a route nor children, so their rows get no click
        // handler. Tapping them does nothing, and the chevron is only drawn.
        entries += DrawerEntry("Reports", Icons.Filled.Assessment, showChevron = true)
        entries += DrawerEntry("Masters", Icons.Filled.Storage, showChevron = true)
    }

    /**
     * Settings is appended after the role check so it stays at the bottom for every role. It
     * navigates to the profile route.
     */
    entries += DrawerEntry("Settings", Icons.Filled.Settings, route = Routes.PROFILE)

    return entries
}

@Composable
fun AppDrawerContent(
    profile: UserProfile?,
    onNavigate: (String) -> Unit,
    onLogout: () -> Unit,
) {
    // The header column and the entry list stack vertically inside the sheet. The header is drawn
    // on the primary colour with white text and a white-tinted logo.
    ModalDrawerSheet {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.primary)
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Image(
                painter = painterResource(R.drawable.logo_sidebar),
                contentDescription = "MyMoneyBook",
                modifier = Modifier
                    .height(52.dp)
                    .padding(bottom = 16.dp),
                colorFilter = ColorFilter.tint(Color.White),
            )
            // The elvis operator binds looser than the safe call, so orEmpty applies only to
            // username. The name is the fullname if non-null, else the username, else "". A null
            // profile shows an empty line.
            Text(
                text = profile?.fullname ?: profile?.username.orEmpty(),
                color = Color.White,
                style = MaterialTheme.typography.titleMedium,
            )
            // The email line is omitted entirely when the profile or its email is null, rather
            // than shown blank.
            profile?.email?.let {
                Text(
                    text = it,
                    color = Color.White.copy(alpha = 0.8f),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }

        // The entries are rebuilt on each recomposition from the current role. A role change
        // therefore adds or removes Reports and Masters at once.
        val entries = drawerEntriesFor(profile?.role)

        LazyColumn(contentPadding = PaddingValues(vertical = 8.dp, horizontal = 0.dp)) {
            // No key is given, so each row's remembered expanded flag belongs to its list
            // position, and it starts collapsed.
            items(entries) { entry ->
                var expanded by remember { mutableStateOf(false) }
                val hasChildren = entry.children.isNotEmpty()
                // The order of the cases matters. An entry with children toggles its expansion
                // even if it also had a route, and only childless entries with a route navigate.
                // Entries with neither get a plain Modifier and no ripple.
                val clickModifier = when {
                    hasChildren -> Modifier.clickable { expanded = !expanded }
                    entry.route != null -> Modifier.clickable { onNavigate(entry.route) }
                    else -> Modifier
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(clickModifier)
                        .padding(horizontal = 20.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The icons have no content description because the label Text beside them
                    // already names the row.
                    Icon(
                        entry.icon,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    // weight(1f) makes the label take the remaining width, which pushes any
                    // trailing icon to the end edge.
                    Text(
                        text = entry.label,
                        modifier = Modifier.weight(1f).padding(start = 16.dp),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    // Groups show an up or down arrow that follows the expanded flag, and other
                    // entries show a chevron only when showChevron is true. Children take
                    // precedence, so a group never shows the chevron.
                    if (hasChildren) {
                        Icon(
                            if (expanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    } else if (entry.showChevron) {
                        Icon(
                            Icons.Filled.ChevronRight,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
                // The child rows are emitted inside the same lazy item as their parent. They
                // therefore appear directly beneath it and scroll with it, with a 56dp start inset
                // to mark them as nested.
                if (hasChildren && expanded) {
                    entry.children.forEach { child ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onNavigate(child.route!!) }
                                .padding(start = 56.dp, end = 20.dp, top = 12.dp, bottom = 12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            Icon(
                                child.icon,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                            Text(
                                text = child.label,
                                modifier = Modifier.padding(start = 16.dp),
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    }
                }
            }

            // The divider and logout row are added after the role-dependent entries, so they
            // appear for every user.
            item { HorizontalDivider() }

            item {
                // Logout invokes onLogout directly rather than passing a route. It uses the
                // theme's error colour for both icon and text to set it apart from the navigation
                // rows.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onLogout)
                        .padding(horizontal = 20.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        Icons.AutoMirrored.Filled.Logout,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.error,
                    )
                    Text(
                        text = "Logout",
                        color = MaterialTheme.colorScheme.error,
                        modifier = Modifier.padding(start = 16.dp),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
        }
    }
}

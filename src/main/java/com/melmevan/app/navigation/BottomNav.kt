package com.melmevan.app.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.EventNote
import androidx.compose.material.icons.automirrored.filled.ShowChart
import androidx.compose.material.icons.automirrored.filled.TrendingDown
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.filled.Savings

/**
 * Shared by every list, so Home always comes first with route "dashboard".
 */
private val homeItem = BottomNavItem("Home", Icons.Filled.Home, "dashboard")
private val moreItem = BottomNavItem("More", Icons.Filled.MoreHoriz, null)

/**
 * Returns the bottom-nav items for the current route.
 * Format: [Home] [context A] [context B] [More], or [Home] [More] when the route is null.
 */
fun bottomNavItemsFor(route: String?): List<BottomNavItem> {
    // Branches are checked in order and the first match wins, so exact and prefix checks must not
    // overlap.
    val moduleItems = when {
        route == null -> emptyList()
        route == "dashboard" -> listOf(
            BottomNavItem("Accounts", Icons.Filled.AccountBalance, "banks"),
            BottomNavItem("Cards", Icons.Filled.CreditCard, "cards")
        )
        // Prefix match, so "banks/5" or "cards/edit" keep the Accounts and Cards pair.
        route.startsWith("banks") || route.startsWith("cards") -> listOf(
            BottomNavItem("Accounts", Icons.Filled.AccountBalance, "banks"),
            BottomNavItem("Cards", Icons.Filled.CreditCard, "cards")
        )
        route.startsWith("income") || route.startsWith("expenses") -> listOf(
            BottomNavItem("Income", Icons.AutoMirrored.Filled.TrendingUp, "income"),
            BottomNavItem("Expenses", Icons.AutoMirrored.Filled.TrendingDown, "expenses")
        )
        // Exact match only; "tracker/x" falls through to the else pair.
        route == "tracker" -> listOf(
            BottomNavItem("Income", Icons.AutoMirrored.Filled.TrendingUp, "income"),
            BottomNavItem("Expenses", Icons.AutoMirrored.Filled.TrendingDown, "expenses")
        )
        // Both items target "loans", so either one leads to the same route.
        route.startsWith("loans") -> listOf(
            BottomNavItem("Loans", Icons.Filled.Receipt, "loans"),
            BottomNavItem("EMI", Icons.AutoMirrored.Filled.EventNote, "loans")
        )
        // Exact match only; "assets/x" gets Accounts and Cards from else.
        route == "assets" -> listOf(
            BottomNavItem("Assets", Icons.Filled.Savings, "assets"),
            BottomNavItem("Investments", Icons.AutoMirrored.Filled.ShowChart, "assets")
        )
        route.startsWith("bills") -> listOf(
            BottomNavItem("Bills", Icons.Filled.Receipt, "bills"),
            BottomNavItem("Payments", Icons.Filled.Payments, "bills")
        )
        route.startsWith("chittis") -> listOf(
            BottomNavItem("Chitti", Icons.Filled.Groups, "chittis"),
            BottomNavItem("Payments", Icons.Filled.Payments, "chittis")
        )
        else -> listOf(
            BottomNavItem("Accounts", Icons.Filled.AccountBalance, "banks"),
            BottomNavItem("Cards", Icons.Filled.CreditCard, "cards")
        )
    }

    // Always Home first and More last: 2 items for a null route, otherwise 4.
    return listOf(homeItem) + moduleItems + moreItem
}

fun isTopLevelRoute(route: String?): Boolean {
    // Exact membership, so "banks/5" is not top level. "profile" counts here yet has no branch
    // above.
    return route in setOf("dashboard", "banks", "cards", "income", "expenses", "tracker", "loans", "assets", "bills", "chittis", "profile")
}

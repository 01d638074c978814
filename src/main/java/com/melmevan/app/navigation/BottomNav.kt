/*
 * Builds the bottom navigation entries for the current route and decides whether a route counts as
 * top level. bottomNavItemsFor matches the route against Routes constants to pick a context pair,
 * then places that pair between the shared Home and More items. isTopLevelRoute checks for an
 * exact match, while the item builder mostly matches prefixes, so the two can disagree for longer
 * routes.
 */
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
 * Every result list shares this instance and the More instance below.
 */
private val homeItem = BottomNavItem("Home", Icons.Filled.Home, Routes.DASHBOARD)
/**
 * More carries no route, so any consumer of the list must handle a null route.
 */
private val moreItem = BottomNavItem("More", Icons.Filled.MoreHoriz, null)

/**
 * Returns the bottom-nav items for the current route.
 * Format: [Home] [context A] [context B] [More], or [Home] [More] when the route is null.
 */
fun bottomNavItemsFor(route: String?): List<BottomNavItem> {
    // Branches are tested from top to bottom and the first match wins. The null check must come
    // first so that the later startsWith calls never see null.
    val moduleItems = when {
        route == null -> emptyList()
        route == Routes.DASHBOARD -> listOf(
            BottomNavItem("Accounts", Icons.Filled.AccountBalance, Routes.BANKS),
            BottomNavItem("Cards", Icons.Filled.CreditCard, Routes.CARDS)
        )
        // This is a prefix match, so a route that begins with the Routes.BANKS value and has extra
        // characters after it still gets the Accounts and Cards pair.
        route.startsWith(Routes.BANKS) || route.startsWith(Routes.CARDS) -> listOf(
            BottomNavItem("Accounts", Icons.Filled.AccountBalance, Routes.BANKS),
            BottomNavItem("Cards", Icons.Filled.CreditCard, Routes.CARDS)
        )
        route.startsWith(Routes.INCOME) || route.startsWith(Routes.EXPENSES) -> listOf(
            BottomNavItem("Income", Icons.AutoMirrored.Filled.TrendingUp, Routes.INCOME),
            BottomNavItem("Expenses", Icons.AutoMirrored.Filled.TrendingDown, Routes.EXPENSES)
        )
        // This is an exact match: a tracker route with anything appended falls through to the else
        // branch and shows Accounts and Cards.
        route == Routes.TRACKER -> listOf(
            BottomNavItem("Income", Icons.AutoMirrored.Filled.TrendingUp, Routes.INCOME),
            BottomNavItem("Expenses", Icons.AutoMirrored.Filled.TrendingDown, Routes.EXPENSES)
        )
        route.startsWith(Routes.LOANS) -> listOf(
            BottomNavItem("Loans", Icons.Filled.Receipt, Routes.LOANS),
            BottomNavItem("EMI", Icons.AutoMirrored.Filled.EventNote, Routes.LOANS)
        )
        route == Routes.ASSETS -> listOf(
            BottomNavItem("Assets", Icons.Filled.Savings, Routes.ASSETS),
            BottomNavItem("Investments", Icons.AutoMirrored.Filled.ShowChart, Routes.ASSETS)
        )
        route.startsWith(Routes.BILLS) -> listOf(
            BottomNavItem("Bills", Icons.Filled.Receipt, Routes.BILLS),
            BottomNavItem("Payments", Icons.Filled.Payments, Routes.BILLS)
        )
        route.startsWith(Routes.CHITTIS) -> listOf(
            BottomNavItem("Chitti", Icons.Filled.Groups, Routes.CHITTIS),
            BottomNavItem("Payments", Icons.Filled.Payments, Routes.CHITTIS)
        )
        else -> listOf(
            BottomNavItem("Accounts", Icons.Filled.AccountBalance, Routes.BANKS),
            BottomNavItem("Cards", Icons.Filled.CreditCard, Routes.CARDS)
        )
    }

    // A non-null route always yields four items and a null route yields two, with Home first and
    // More last.
    return listOf(homeItem) + moduleItems + moreItem
}

fun isTopLevelRoute(route: String?): Boolean {
    // This checks exact membership, unlike the prefix checks above: a route longer than a listed
    // constant returns false.
    return route in setOf(Routes.DASHBOARD, Routes.BANKS, Routes.CARDS, Routes.INCOME, Routes.EXPENSES, Routes.TRACKER, Routes.LOANS, Routes.ASSETS, Routes.BILLS, Routes.CHITTIS, Routes.PROFILE)
}

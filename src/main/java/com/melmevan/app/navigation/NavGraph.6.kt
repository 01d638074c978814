package com.melmevan.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType

import com.melmevan.app.feature.banks.AddBankScreen
import com.melmevan.app.feature.banks.BankDetailScreen
import com.melmevan.app.feature.banks.BankListScreen
import com.melmevan.app.feature.creditcards.CreditCardListScreen
import com.melmevan.app.feature.dashboard.DashboardScreen

// Destination content for the dashboard, banks and credit cards screens of the
// main scaffold's NavHost, plus the navArgument setup for the bank routes.
@Composable
private fun dashboardEntry(
    onAddClick: () -> Unit,
    userSessionState: State<UserSessionUiState>,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    // Reading .value during composition makes this entry recompose whenever the session state
    // changes.
    val userProfile = userSessionState.value.profile
    // Falls back to the username when no full name is set.
    val fullName = userProfile?.fullname ?: userSessionState.value.profile?.username
    DashboardScreen(
        displayName = fullName,
        onAddClick = onAddClick,
    )
}

@Composable
private fun bankListEntry(
    controller: NavHostController,
    popBackStack: () -> Unit,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    // remember(controller) keeps each callback the same instance across recompositions, so
    // BankListScreen sees unchanged parameters; the lambdas are rebuilt only when a different
    // controller is passed.
    BankListScreen(
        onAddClick = remember(controller) { { controller.navigate("banks/add") } },
        onBankClick = remember(controller) { { bankId: Int -> controller.navigate(Routes.bankDetail(bankId)) } },
        onEditClick = remember(controller) { { bankId: Int -> controller.navigate(Routes.bankEdit(bankId)) } },
        onBack = popBackStack,
    )
}

@Composable
private fun addBankEntry(
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    AddBankScreen(
        onBack = remember(controller) { { controller.popBackStack() } },
        onDone = remember(controller) { { controller.popBackStack() } },
    )
}

@Composable
private fun bankEditEntry(
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    // The edit route reuses the add screen; as with adding, both leaving and finishing pop one
    // entry off the back stack.
    AddBankScreen(
        onBack = remember(controller) { { controller.popBackStack() } },
        onDone = remember(controller) { { controller.popBackStack() } },
    )
}

@Composable
private fun bankDetailEntry(
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    // onEdit pushes the edit route on top of this detail entry, so popping from the edit screen
    // lands back here.
    BankDetailScreen(
        onBack = remember(controller) { { controller.popBackStack() } },
        onClose = remember(controller) { { controller.popBackStack() } },
        onEdit = remember(controller) { { bankId: Int -> controller.navigate(Routes.bankEdit(bankId)) } },
    )
}

@Composable
private fun cardListEntry(
    controller: NavHostController,
    popBackStack: () -> Unit,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    CreditCardListScreen(
        onAddClick = remember(controller) { { controller.navigate("cards/add") } },
        onCardClick = remember(controller) { { cardId: Int -> controller.navigate(Routes.cardDetail(cardId)) } },
        onEditClick = remember(controller) { { cardId: Int -> controller.navigate(Routes.cardEdit(cardId)) } },
        onBack = popBackStack,
    )
}

/**
 * Declares the id argument as an Int, so the route segment is parsed to an integer.
 */
private fun NavArgumentBuilder.bankIdArgument() {
    type = NavType.IntType
}

/**
 * The edit route's id is parsed to an integer as well.
 */
private fun NavArgumentBuilder.bankEditIdArgument() {
    type = NavType.IntType
}

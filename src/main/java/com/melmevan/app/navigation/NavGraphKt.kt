package com.melmevan.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.melmevan.app.feature.creditcards.AddCreditCardScreen
import com.melmevan.app.feature.creditcards.CreditCardDetailScreen
import com.melmevan.app.feature.income.AddIncomeScreen
import com.melmevan.app.feature.income.IncomeListScreen

fun NavHostController.navigateToCardDetail(id: Int) = navigate(Routes.cardDetail(id))

fun NavHostController.navigateToCardEdit(id: Int) = navigate(Routes.cardEdit(id))

@Composable
private fun addCreditCardRoute(
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    // Save and back both pop, returning to whichever entry opened this screen.
    AddCreditCardScreen(
        onBack = { controller.popBackStack() },
        onSaved = { controller.popBackStack() },
    )
}

// Declares the route argument as an Int.
private val editCreditCardArgument: NavArgumentBuilder.() -> Unit = { type = NavType.IntType }

@Composable
private fun editCreditCardRoute(
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    AddCreditCardScreen(
        onBack = { controller.popBackStack() },
        onSaved = { controller.popBackStack() },
    )
}

// Declares the route argument as an Int.
private val creditCardDetailArgument: NavArgumentBuilder.() -> Unit = { type = NavType.IntType }

@Composable
private fun creditCardDetailRoute(
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    // Edit is pushed on top of the detail entry, so popping the edit screen after save or back
    // returns to the detail screen.
    CreditCardDetailScreen(
        onBack = { controller.popBackStack() },
        onDeleted = { controller.popBackStack() },
        onEdit = { controller.navigateToCardEdit(it) },
    )
}

@Composable
private fun incomeListRoute(
    controller: NavHostController,
    onBack: () -> Unit,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    // The add path is a literal rather than a Routes helper, so it must match the add-income route
    // string exactly. Back is left to the caller instead of popping here.
    IncomeListScreen(
        onAdd = { controller.navigate("income/add") },
        onEdit = { controller.navigate(Routes.incomeDetail(it)) },
        onBack = onBack,
    )
}

@Composable
private fun addIncomeRoute(
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    AddIncomeScreen(
        onBack = { controller.popBackStack() },
        onSaved = { controller.popBackStack() },
    )
}

// Declares the route argument as an Int.
private val addIncomeSaveArgument: NavArgumentBuilder.() -> Unit = { type = NavType.IntType }

@Composable
private fun addIncomeSaveRoute(
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    // Unlike addIncomeRoute, back and save go through onAddIncomeBack and onAddIncomeSave rather
    // than popping directly.
    AddIncomeScreen(
        onBack = { onAddIncomeBack(controller) },
        onSaved = { onAddIncomeSave(controller) },
    )
}

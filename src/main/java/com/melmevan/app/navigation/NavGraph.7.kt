package com.melmevan.app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.melmevan.app.feature.expense.AddExpenseScreen
import com.melmevan.app.feature.expense.ExpenseDetailScreen
import com.melmevan.app.feature.expense.ExpenseListScreen
import com.melmevan.app.feature.expensetracker.ExpenseTrackerScreen
import com.melmevan.app.feature.income.IncomeDetailScreen

private fun NavHostController.navigateToIncomeEdit(id: Int) {
    navigate(Routes.incomeEdit(id))
}

private fun NavHostController.navigateToExpenseEdit(id: Int) {
    navigate(Routes.expenseEdit(id))
}

/**
 * Each navigate call pushes a new entry, so a pop from the pushed screen returns to the screen
 * that called it.
 */
private fun NavHostController.navigateToExpenseDetail(id: Int) {
    navigate(Routes.expenseDetail(id))
}

private fun NavHostController.navigateToAddExpense() {
    // This literal must stay identical to the route registered for the add screen, since it is not
    // built through Routes.
    navigate("expenses/add")
}

/**
 * IntType makes the navigation library parse the route segment as an Int, so a non-numeric id does
 * not match the route.
 */
private fun NavArgumentBuilder.intArgumentType1() {
    type = NavType.IntType
}

private fun NavArgumentBuilder.intArgumentType2() {
    type = NavType.IntType
}

private fun NavArgumentBuilder.intArgumentType3() {
    type = NavType.IntType
}

// Both the back and the completion callbacks leave the detail screen.
@Composable
private fun IncomeDetailDestination(controller: NavHostController) {
    IncomeDetailScreen(
        { controller.popBackStack() },
        { controller.popBackStack() },
        { id: Int -> controller.navigateToIncomeEdit(id) }
    )
}

@Composable
private fun ExpenseListDestination(controller: NavHostController, onSecondaryAction: () -> Unit) {
    // Arguments are positional: add, open detail, then the secondary action.
    ExpenseListScreen(
        { controller.navigateToAddExpense() },
        { id: Int -> controller.navigateToExpenseDetail(id) },
        onSecondaryAction
    )
}

@Composable
private fun AddExpenseDestination(controller: NavHostController) {
    // Back and save both pop, returning to the list.
    AddExpenseScreen(
        { controller.popBackStack() },
        { controller.popBackStack() }
    )
}

// The edit route reuses the add screen.
@Composable
private fun EditExpenseDestination(controller: NavHostController) {
    AddExpenseScreen(
        { controller.popBackStack() },
        { controller.popBackStack() }
    )
}

@Composable
private fun ExpenseDetailDestination(controller: NavHostController) {
    ExpenseDetailScreen(
        { controller.popBackStack() },
        { controller.popBackStack() },
        { id: Int -> controller.navigateToExpenseEdit(id) }
    )
}

@Composable
private fun ExpenseTrackerDestination(onAction: () -> Unit) {
    ExpenseTrackerScreen(onAction)
}

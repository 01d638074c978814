package com.melmevan.app.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.melmevan.app.feature.auth.UserSessionViewModel

// Registers the screens of the main scaffold's NavHost: dashboard, banks, cards,
// income, expenses, tracker, loans, assets, bills, chittis and profile, with their
// argument lists and the screen functions each one calls.
internal fun NavGraphBuilder.mainScaffoldLambda276Lambda275Lambda274Lambda273(
    onMenuClick: () -> Unit,
    state: State<*>,
    navController: NavHostController,
    sessionViewModel: UserSessionViewModel,
    onProfileAction: () -> Unit
) {
    // These route strings are the contract with every navigate call that targets this graph.
    // Renaming one here without changing its callers leaves those calls unmatched, and Navigation
    // throws when no destination matches a route.
    composable("dashboard") { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda79(onMenuClick, state, this, entry)
    }
    composable("banks") { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda86(navController, onMenuClick, this, entry)
    }
    composable("banks/add") { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda91(navController, this, entry)
    }
    // Each "{name}" placeholder must match the name given to navArgument, or the value never
    // reaches the entry's arguments. The builder passed beside it decides how that text is parsed.
    composable(
        route = "banks/{bankId}/edit",
        arguments = listOf(navArgument("bankId", ::mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda92))
    ) { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda97(navController, this, entry)
    }
    composable(
        route = "banks/{bankId}",
        arguments = listOf(navArgument("bankId", ::mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda98))
    ) { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda105(navController, this, entry)
    }
    composable("cards") { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda112(navController, onMenuClick, this, entry)
    }
    composable("cards/add") { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda117(navController, this, entry)
    }
    composable(
        route = "cards/{cardId}/edit",
        arguments = listOf(navArgument("cardId", ::mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda118))
    ) { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda123(navController, this, entry)
    }
    composable(
        route = "cards/{cardId}",
        arguments = listOf(navArgument("cardId", ::mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda124))
    ) { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda131(navController, this, entry)
    }
    composable("income") { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda136(navController, onMenuClick, this, entry)
    }
    composable("income/add") { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda141(navController, this, entry)
    }
    composable(
        route = "income/{incomeId}/edit",
        arguments = listOf(navArgument("incomeId", ::mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda142))
    ) { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda147(navController, this, entry)
    }
    composable(
        route = "income/{incomeId}",
        arguments = listOf(navArgument("incomeId", ::mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda148))
    ) { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda155(navController, this, entry)
    }
    composable("expenses") { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda160(navController, onMenuClick, this, entry)
    }
    composable("expenses/add") { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda165(navController, this, entry)
    }
    composable(
        route = "expenses/{expenseId}/edit",
        arguments = listOf(navArgument("expenseId", ::mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda166))
    ) { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda171(navController, this, entry)
    }
    composable(
        route = "expenses/{expenseId}",
        arguments = listOf(navArgument("expenseId", ::mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda172))
    ) { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda179(navController, this, entry)
    }
    // Like dashboard, tracker gets no navController, so onMenuClick is its only way out.
    composable("tracker") { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda180(onMenuClick, this, entry)
    }
    composable("loans") { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda185(navController, onMenuClick, this, entry)
    }
    composable("loans/add") { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda190(navController, this, entry)
    }
    composable(
        route = "loans/{loanId}/edit",
        arguments = listOf(navArgument("loanId", ::mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda191))
    ) { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda196(navController, this, entry)
    }
    composable(
        route = "loans/{loanId}",
        arguments = listOf(navArgument("loanId", ::mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda197))
    ) { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda204(navController, this, entry)
    }
    // The argument order differs here: onMenuClick comes before navController, unlike the other
    // list screens.
    composable("assets") { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda209(onMenuClick, navController, this, entry)
    }
    composable("assets/add") { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda214(navController, this, entry)
    }
    // This is the only route with a query argument. "assets/7/edit?type=gold" fills assetId with 7
    // and assetType with gold. Under Navigation's rules, a query argument may be left off only
    // when its builder makes it nullable or gives it a default. assetId is a path segment, so it
    // is always required.
    composable(
        route = "assets/{assetId}/edit?type={assetType}",
        arguments = listOf(
            navArgument("assetId", ::mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda215),
            navArgument("assetType", ::mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda216)
        )
    ) { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda221(navController, this, entry)
    }
    composable("bills") { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda226(navController, onMenuClick, this, entry)
    }
    composable("bills/add") { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda231(navController, this, entry)
    }
    composable(
        route = "bills/{billId}/edit",
        arguments = listOf(navArgument("billId", ::mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda232))
    ) { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda237(navController, this, entry)
    }
    composable(
        route = "bills/{billId}",
        arguments = listOf(navArgument("billId", ::mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda238))
    ) { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda245(navController, this, entry)
    }
    composable("chittis") { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda250(navController, onMenuClick, this, entry)
    }
    composable("chittis/add") { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda255(navController, this, entry)
    }
    composable(
        route = "chittis/{chittiId}/edit",
        arguments = listOf(navArgument("chittiId", ::mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda256))
    ) { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda261(navController, this, entry)
    }
    composable(
        route = "chittis/{chittiId}",
        arguments = listOf(navArgument("chittiId", ::mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda262))
    ) { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda269(navController, this, entry)
    }
    // Profile is the only screen that receives sessionViewModel and onProfileAction. It and
    // dashboard are the only two that are handed state.
    composable("profile") { entry ->
        mainScaffoldLambda276Lambda275Lambda274Lambda273Lambda272(
            onMenuClick, sessionViewModel, onProfileAction, state, this, entry
        )
    }
}

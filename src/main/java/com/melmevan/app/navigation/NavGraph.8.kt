package com.melmevan.app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.melmevan.app.feature.assets.AddAssetScreen
import com.melmevan.app.feature.assets.AssetScreen
import com.melmevan.app.feature.loans.AddLoanScreen
import com.melmevan.app.feature.loans.LoanDetailScreen
import com.melmevan.app.feature.loans.LoanListScreen

// Destinations for the loan and asset screens, with their navigation callbacks
// and argument types.
fun NavGraphBuilder.loanDestinations(
    navController: NavHostController,
    onMenuClick: () -> Unit
) {
    composable(
        route = Routes.LOAN_LIST
    ) {
        // The add route is a literal here, so it must stay equal to Routes.LOAN_ADD; navigate()
        // throws when no destination matches the route.
        LoanListScreen(
            onAddLoan = { navController.navigate("loans/add") },
            onLoanClick = { loanId ->
                navController.navigate(Routes.loanDetail(loanId))
            },
            onMenuClick = onMenuClick
        )
    }

    composable(
        route = Routes.LOAN_ADD
    ) {
        // Back and save both pop, so the user returns to the list instead of a second list entry
        // being stacked.
        AddLoanScreen(
            onBack = { navController.popBackStack() },
            onSaved = { navController.popBackStack() }
        )
    }

    // Edit reuses the add screen. loanId is declared IntType, so the value Routes.loanEdit puts in
    // the route is read back as an Int. Saving pops back to the entry that opened it, the detail
    // screen when reached through onEdit.
    composable(
        route = Routes.LOAN_EDIT,
        arguments = listOf(
            navArgument("loanId") { type = NavType.IntType }
        )
    ) { backStackEntry ->
        // 编辑贷款（复用 AddLoanScreen）
        AddLoanScreen(
            onBack = { navController.popBackStack() },
            onSaved = { navController.popBackStack() }
        )
    }

    composable(
        route = Routes.LOAN_DETAIL,
        arguments = listOf(
            navArgument("loanId") { type = NavType.IntType }
        )
    ) { backStackEntry ->
        LoanDetailScreen(
            onBack = { navController.popBackStack() },
            onDeleted = { navController.popBackStack() },
            onEdit = { id ->
                navController.navigate(Routes.loanEdit(id))
            }
        )
    }
}

/**
 * 资产功能模块导航图
 */
fun NavGraphBuilder.assetDestinations(
    navController: NavHostController,
    onMenuClick: () -> Unit,
) {
    composable(Routes.ASSET_LIST) {
        // This literal must stay equal to Routes.ASSET_ADD for the same reason as the loan add
        // route.
        AssetScreen(
            onMenuClick = onMenuClick,
            onAddAsset = { navController.navigate("assets/add") },
            onAssetClick = { assetId, assetTypeName ->
                navController.navigate(Routes.assetEdit(assetId, assetTypeName))
            },
        )
    }

    composable(Routes.ASSET_ADD) {
        AddAssetScreen(
            onBack = { navController.popBackStack() },
            onSaved = { navController.popBackStack() },
        )
    }

    // assetId is parsed as an Int and assetType as a String; Routes.assetEdit must fill both.
    composable(
        route = Routes.ASSET_EDIT,
        arguments = listOf(
            navArgument("assetId") { type = NavType.IntType },
            navArgument("assetType") { type = NavType.StringType },
        ),
    ) { backStackEntry ->
        AddAssetScreen(
            onBack = { navController.popBackStack() },
            onSaved = { navController.popBackStack() },
        )
    }
}

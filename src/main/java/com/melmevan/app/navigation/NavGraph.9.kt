package com.melmevan.app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.melmevan.app.feature.assets.AddAssetScreen
import com.melmevan.app.feature.bills.AddBillScreen
import com.melmevan.app.feature.bills.BillDetailScreen
import com.melmevan.app.feature.bills.BillListScreen
import com.melmevan.app.feature.chittis.ChittiListScreen

// Asset, bill and chitti destinations of MainScaffold's NavHost.
internal fun NavGraphBuilder.assetBillAndChittiRoutes(
    controller: NavHostController,
    onOpenDrawer: () -> Unit
) {
    composable(
        route = Routes.ASSET_EDIT,
        arguments = listOf(
            navArgument("assetId") { type = NavType.IntType },
            navArgument("assetType") { type = NavType.StringType }
        )
    ) {
        AddAssetScreen(
            { controller.popBackStack() },
            { controller.popBackStack() }
        )
    }

    composable(Routes.BILL_LIST) {
        BillListScreen(
            { controller.navigate("bills/add") },
            { billId -> controller.navigate(Routes.billDetail(billId)) },
            onOpenDrawer
        )
    }

    composable(Routes.BILL_ADD) {
        AddBillScreen(
            { controller.popBackStack() },
            { controller.popBackStack() }
        )
    }

    // Add and edit share AddBillScreen; only this entry declares billId.
    composable(
        route = Routes.BILL_EDIT,
        arguments = listOf(navArgument("billId") { type = NavType.IntType })
    ) {
        AddBillScreen(
            { controller.popBackStack() },
            { controller.popBackStack() }
        )
    }

    // billId is typed Int, so a detail route with a non-numeric id matches no destination.
    composable(
        route = Routes.BILL_DETAIL,
        arguments = listOf(navArgument("billId") { type = NavType.IntType })
    ) {
        // Editing pushes on top of this detail entry, so popping from the edit screen returns
        // here.
        BillDetailScreen(
            { controller.popBackStack() },
            { controller.popBackStack() },
            { billId -> controller.navigate(Routes.billEdit(billId)) }
        )
    }

    composable(Routes.CHITTI_LIST) {
        ChittiListScreen(
            { controller.navigate("chittis/add") },
            { chittiId -> controller.navigate(Routes.chittiDetail(chittiId)) },
            onOpenDrawer
        )
    }
}

package com.melmevan.app.navigation

import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.melmevan.app.feature.auth.AppLockViewModel
import com.melmevan.app.feature.auth.PasscodeMode
import com.melmevan.app.feature.auth.PasscodeScreen
import com.melmevan.app.feature.auth.UserSessionViewModel

private fun NavGraphBuilder.passcodeVerifyRoute(navController: NavHostController) =
    composable("passcode/verify") {
        val appLockViewModel = hiltViewModel<AppLockViewModel>()
        PasscodeScreen(
            mode = PasscodeMode.VERIFY,
            onUnlock = { navController.navigate("main") { popUpTo("passcode/verify") { inclusive = true } } },
            onCancel = {},
            onSignOut = {
                appLockViewModel.signOutAndResetLock {
                    // popUpTo(0) clears the whole back stack, so Back from login cannot return to
                    // the locked screens.
                    navController.navigate("login") { popUpTo(0) }
                }
            }
        )
    }

private fun NavGraphBuilder.mainRoute(navController: NavHostController) =
    composable("main") {
        MainScaffold(
            onLoggedOut = { navController.navigate("login") { popUpTo(0) } },
            onNavigateToPasscodeSetup = { navController.navigate("passcode/setup") }
        )
    }

@Composable
private fun MainScaffold(
    onLoggedOut: () -> Unit,
    onNavigateToPasscodeSetup: () -> Unit
) {
    // This controller is separate from the outer one and only holds the destinations inside main.
    val navController = rememberNavController()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // Opening and closing the drawer are suspend calls, so the drawer and content launch them from
    // this scope.
    val scope = rememberCoroutineScope()
    // The drawer and the content are given this same view model instance.
    val userSessionViewModel = hiltViewModel<UserSessionViewModel>()
    val userState by userSessionViewModel.uiState.collectAsState()
    // Once the session has ended, hand control back and draw nothing.
    if (userState.loggedOut) {
        onLoggedOut()
        return
    }
    val currentEntry by navController.currentBackStackEntryAsState()
    val currentRoute = currentEntry?.destination?.route

    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            mainScaffoldDrawer(
                scope = scope,
                drawerState = drawerState,
                navController = navController,
                userSessionViewModel = userSessionViewModel,
                userState = userState
            )
        }
    ) {
        mainScaffoldContent(
            currentRoute = currentRoute,
            scope = scope,
            drawerState = drawerState,
            navController = navController,
            currentEntry = currentEntry,
            userState = userState,
            userSessionViewModel = userSessionViewModel,
            onNavigateToPasscodeSetup = onNavigateToPasscodeSetup
        )
    }
}

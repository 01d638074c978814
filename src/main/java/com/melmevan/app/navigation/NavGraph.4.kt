package com.melmevan.app.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.hierarchy

import com.melmevan.app.feature.auth.UserSessionUiState
import com.melmevan.app.feature.auth.UserSessionViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun DrawerContent(
    scope: CoroutineScope,
    drawerState: DrawerState,
    controller: NavHostController,
    sessionViewModel: UserSessionViewModel,
    sessionState: State<UserSessionUiState>,
) {
    // The drawer header shows the profile of the current session.
    val profile = sessionState.value.profile
    AppDrawerContent(
        profile = profile,
        onNavigate = { route ->
            scope.launch {
                // close() is a suspend call, so it runs in the scope and navigation starts without
                // waiting for the drawer animation.
                drawerState.close()
            }
            controller.navigate(route) {
                // Popping to "dashboard" with saveState keeps one copy of each destination on the
                // stack and saves the state of the screens popped off; launchSingleTop and
                // restoreState then reuse or restore that state instead of stacking duplicates.
                popUpTo("dashboard") { saveState = true }
                launchSingleTop = true
                restoreState = true
            }
        },
        onLogout = {
            scope.launch {
                // The drawer closes while logout runs; neither waits for the other.
                drawerState.close()
            }
            sessionViewModel.logout()
        },
    )
}

@Composable
private fun MainScaffoldContent(
    currentRoute: String,
    scope: CoroutineScope,
    drawerState: DrawerState,
    controller: NavHostController,
    backStackEntry: State<NavBackStackEntry?>,
    sessionState: State<UserSessionUiState>,
    sessionViewModel: UserSessionViewModel,
    onSignedOut: () -> Unit,
) {
    // Bottom navigation is only shown on top level destinations.
    Scaffold(
        bottomBar = {
            if (isTopLevelRoute(currentRoute)) {
                val destinations = bottomNavItemsFor(currentRoute)
                NavigationBar {
                    destinations.forEach { destination ->
                        val isCurrentDestination = destination.route?.let { route ->
                            backStackEntry.value?.destination?.hierarchy?.any { it.route == route } == true
                        } ?: false

                        NavigationBarItem(
                            selected = isCurrentDestination,
                            onClick = {
                                // Items without a route open the drawer instead of navigating.
                                val route = destination.route
                                if (route == null) {
                                    scope.launch {
                                        drawerState.open()
                                    }
                                    // This returns from the onClick lambda only, so a routeless
                                    // item never navigates.
                                    return@NavigationBarItem
                                }

                                controller.navigate(route) {
                                    // Same pop and restore rules as the drawer, so tabs and drawer
                                    // share saved state.
                                    popUpTo("dashboard") { saveState = true }
                                    launchSingleTop = true
                                    restoreState = true
                                }
                            },
                            icon = { Icon(destination.icon, contentDescription = destination.label) },
                            label = { Text(destination.label) },
                        )
                    }
                }
            }
        },
    ) { innerPadding ->
        // The menu click is forwarded into the feature graph to open the drawer.
        val onMenuClick: () -> Unit = {
            scope.launch {
                drawerState.open()
            }
        }

        // The start destination must stay "dashboard", the route both navigation paths pop back
        // to.
        NavHost(
            navController = controller,
            startDestination = "dashboard",
            modifier = Modifier.padding(innerPadding),
            builder = {
                buildMainNavGraph(
                    onMenuClick = onMenuClick,
                    sessionState = sessionState,
                    controller = controller,
                    model = sessionViewModel,
                    onSignedOut = onSignedOut,
                    builder = this,
                )
            },
        )
    }
}

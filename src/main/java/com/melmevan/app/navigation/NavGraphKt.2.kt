package com.melmevan.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.melmevan.app.feature.auth.AppStartState
import com.melmevan.app.feature.auth.UserSessionUiState
import com.melmevan.app.feature.auth.UserSessionViewModel
import com.melmevan.app.feature.chittis.AddChittiScreen
import com.melmevan.app.feature.chittis.ChittiDetailScreen
import com.melmevan.app.feature.profile.ProfileScreen

/**
 * Navigates from Chittis list to Chitti detail.
 */
internal fun navigateToChittiDetail(navController: NavHostController, chittiId: Int) {
    // Each call pushes a new entry; no single-top option is set, so two calls stack two detail
    // screens.
    navController.navigate(Routes.chittiDetail(chittiId))
}

/**
 * Content for Add Chitti screen.
 */
@Composable
private fun addChittiContent(
    navController: NavHostController,
    scopeForAddChitti: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    AddChittiScreen(
        onBack = { popBackFromAddChitti(navController) },
        onSave = { popBackFromAddChittiSave(navController) }
    )
}

/**
 * Pops back from Add Chitti screen.
 */
internal fun popBackFromAddChitti(navController: NavHostController) {
    navController.popBackStack()
}

/**
 * Pops back after saving Add Chitti.
 */
internal fun popBackFromAddChittiSave(navController: NavHostController) {
    navController.popBackStack()
}

/**
 * Content for Add Chitti Edit screen.
 */
@Composable
private fun addChittiEditContent(
    navController: NavHostController,
    scopeForAddChittiEdit: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    // Edit reuses AddChittiScreen, and no id is passed in from this function; back and save both
    // pop just one entry.
    AddChittiScreen(
        onBack = { popBackFromEdit(navController) },
        onSave = { popBackFromEditSave(navController) }
    )
}

/**
 * Pops back from Edit screen.
 */
private fun popBackFromEdit(navController: NavHostController) {
    navController.popBackStack()
}

/**
 * Pops back after saving edit.
 */
private fun popBackFromEditSave(navController: NavHostController) {
    navController.popBackStack()
}

/**
 * Sets the nav argument type to Int.
 */
private fun NavArgumentBuilder.setIntArgument() {
    // Arguments declared with this are parsed from the route path as Int.
    type = NavType.IntType
}

/**
 * Content for Chitti Detail screen.
 * Displays the detail and passes callbacks to navigate back or to edit.
 */
@Composable
private fun chittiDetailContent(
    navController: NavHostController,
    scopeForChittiDetail: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    // onForceReLogin here only pops the detail entry; any re-login flow must come from the screen
    // below it.
    ChittiDetailScreen(
        onBack = { popBackFromDetail(navController) },
        onForceReLogin = { popBackFromDetailEdit(navController) },
        onEditChitti = { id -> navigateToChittiEdit(navController, id) }
    )
}

/**
 * Pops back from Detail screen.
 */
private fun popBackFromDetail(navController: NavHostController) {
    navController.popBackStack()
}

/**
 * Pops back (used as onForceReLogin from Detail).
 */
private fun popBackFromDetailEdit(navController: NavHostController) {
    navController.popBackStack()
}

/**
 * Navigates from Chitti Detail to Chitti Edit.
 */
private fun navigateToChittiEdit(navController: NavHostController, chittiId: Int) {
    navController.navigate(Routes.chittiEdit(chittiId))
}

/**
 * Reads the session state during composition, so the profile screen recomposes whenever the
 * session state changes.
 */
@Composable
private fun profileContent(
    onBack: () -> Unit,
    viewModel: UserSessionViewModel,
    onForceReLogin: () -> Unit,
    userState: State<UserSessionUiState>,
    scopeForProfile: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    val state = userState.value
    val userProfile = state.profile

    ProfileScreen(
        userProfile = userProfile,
        onBack = onBack,
        onLogout = {
            viewModel.logout()
        },
        onForceReLogin = onForceReLogin
    )
}

/**
 * Read inside composition, this subscribes the caller to changes; read outside composition, it is
 * only a one-time snapshot.
 */
private fun appStartStateOf(state: State<AppStartState>): AppStartState {
    return state.value
}

private fun userSessionStateOf(state: State<UserSessionUiState>): UserSessionUiState {
    return state.value
}

private fun currentEntryOf(state: State<NavBackStackEntry?>): NavBackStackEntry? {
    return state.value
}

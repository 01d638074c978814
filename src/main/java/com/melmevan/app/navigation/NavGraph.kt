/*
 * Builds the app's two-level Compose navigation. An outer NavHost appears once the session check
 * has a value; its start route is picked from the onboarding, login and PIN flags, and it holds
 * onboarding, login, registration, password reset, passcode setup, passcode verify and a "main"
 * destination. "main" hosts MainScaffold, which owns a second NavController and NavHost for the
 * feature screens, shown inside a drawer and a bottom bar. The inner screens reach the outer graph
 * only through two callbacks, one for logging out and one for opening passcode setup. The drawer
 * and the bottom bar switch top-level screens with the same navigate options, so each tab's stack
 * is saved and restored.
 */
package com.melmevan.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.melmevan.app.feature.assets.AddAssetScreen
import com.melmevan.app.feature.assets.AssetScreen
import com.melmevan.app.feature.auth.AppLockViewModel
import com.melmevan.app.feature.auth.AppStartState
import com.melmevan.app.feature.auth.ForgotPasswordScreen
import com.melmevan.app.feature.auth.LoginScreen
import com.melmevan.app.feature.auth.OnboardingScreen
import com.melmevan.app.feature.auth.OnboardingViewModel
import com.melmevan.app.feature.auth.PasscodeMode
import com.melmevan.app.feature.auth.PasscodeScreen
import com.melmevan.app.feature.auth.RegisterScreen
import com.melmevan.app.feature.auth.SessionCheckViewModel
import com.melmevan.app.feature.auth.UserSessionUiState
import com.melmevan.app.feature.auth.UserSessionViewModel
import com.melmevan.app.feature.banks.AddBankScreen
import com.melmevan.app.feature.banks.BankDetailScreen
import com.melmevan.app.feature.banks.BankListScreen
import com.melmevan.app.feature.bills.AddBillScreen
import com.melmevan.app.feature.bills.BillDetailScreen
import com.melmevan.app.feature.bills.BillListScreen
import com.melmevan.app.feature.chittis.AddChittiScreen
import com.melmevan.app.feature.chittis.ChittiDetailScreen
import com.melmevan.app.feature.chittis.ChittiListScreen
import com.melmevan.app.feature.creditcards.AddCreditCardScreen
import com.melmevan.app.feature.creditcards.CreditCardDetailScreen
import com.melmevan.app.feature.creditcards.CreditCardListScreen
import com.melmevan.app.feature.dashboard.DashboardScreen
import com.melmevan.app.feature.expense.AddExpenseScreen
import com.melmevan.app.feature.expense.ExpenseDetailScreen
import com.melmevan.app.feature.expense.ExpenseListScreen
import com.melmevan.app.feature.expensetracker.ExpenseTrackerScreen
import com.melmevan.app.feature.income.AddIncomeScreen
import com.melmevan.app.feature.income.IncomeDetailScreen
import com.melmevan.app.feature.income.IncomeListScreen
import com.melmevan.app.feature.loans.AddLoanScreen
import com.melmevan.app.feature.loans.LoanDetailScreen
import com.melmevan.app.feature.loans.LoanListScreen
import com.melmevan.app.feature.profile.ProfileScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Picks the start route from the session state and hosts the app's navigation graph.
@Composable
fun MelmeVanNavHost() {
    // The outer controller is passed to every auth route helper. Inside the scaffold, only the two
    // callbacks built in mainRoute use it.
    val controller = rememberNavController()
    val sessionVm = hiltViewModel<SessionCheckViewModel>()
    // collectAsState recomposes this function each time the session check emits, and the value
    // stays null until its first emission.
    val state by sessionVm.state.collectAsState()

    when (val s = state) {
        // No session state yet: show a spinner instead of the graph.
        null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        else -> {
            // The start route is chosen once and kept.
            val start = remember(true) {
                // The order of checks matters. onboardingSeen true, loggedIn true and
                // pinConfigured false gives "main". The same flags with loggedIn false give LOGIN,
                // whatever pinConfigured is.
                when {
                    !s.onboardingSeen -> Routes.ONBOARDING
                    !s.loggedIn       -> Routes.LOGIN
                    s.pinConfigured   -> Routes.PASSCODE_VERIFY
                    else              -> "main"
                }
            }
            // Because start is remembered, later session emissions do not change the
            // startDestination passed here.
            NavHost(controller, startDestination = start) {
                composable(Routes.ONBOARDING) {
                    val onboardingVm = hiltViewModel<OnboardingViewModel>()
                    // Keying remember on the view model and the controller hands OnboardingScreen
                    // the same lambda across recompositions. finish receives the navigation as a
                    // callback, so login opens only when the view model invokes it. The inclusive
                    // popUpTo removes onboarding, so back from login does not return to it.
                    val onFinish = remember(onboardingVm, controller) {
                        { onboardingVm.finish { controller.navigate(Routes.LOGIN) { popUpTo(Routes.ONBOARDING) { inclusive = true } } } }
                    }
                    OnboardingScreen(onFinish)
                }
                // None of these auth routes declares arguments. Each helper gets the outer
                // controller.
                composable(Routes.LOGIN)           { LoginRoute(controller) }
                composable(Routes.REGISTER)        { RegisterRoute(controller) }
                composable(Routes.FORGOT_PASSWORD) { ForgotPasswordRoute(controller) }
                composable(Routes.PASSCODE_SETUP)  { PasscodeRoute(controller) }
                // These builder extensions register verify and main on this same builder. Each
                // returns the result of its composable call, which is Unit.
                passcodeVerifyRoute(controller)
                mainRoute(controller)
            }
        }
    }
}

@Composable
private fun LoginRoute(
    navHostController: NavHostController,
) {
    // The flag passed to onLogin picks the next stop: true goes straight to "main", false goes to
    // passcode setup. In both cases the inclusive popUpTo drops login, so back from the next
    // screen cannot land on it.
    LoginScreen(
        onLogin = { isPasscodeEnabled ->
            navHostController.navigate(if (isPasscodeEnabled) "main" else Routes.PASSCODE_SETUP) {
                popUpTo(Routes.LOGIN) { inclusive = true }
            }
        },
        onNavigateToRegister = { navHostController.navigate(Routes.REGISTER) },
        onForgotPassword = { navHostController.navigate(Routes.FORGOT_PASSWORD) }
    )
}

@Composable
private fun RegisterRoute(
    navHostController: NavHostController,
) {
    // Register is pushed above login, so popUpTo(LOGIN) with inclusive removes both register and
    // login before passcode setup is added. onBack pops only register, which shows login again.
    RegisterScreen(
        onBack = { navHostController.popBackStack() },
        onSetupPasscode = {
            navHostController.navigate(Routes.PASSCODE_SETUP) {
                popUpTo(Routes.LOGIN) { inclusive = true }
            }
        }
    )
}

@Composable
private fun ForgotPasswordRoute(
    navHostController: NavHostController,
) {
    // The only callback pops this screen, returning to whichever screen opened it.
    ForgotPasswordScreen(
        onBack = { navHostController.popBackStack() }
    )
}

@Composable
private fun PasscodeRoute(
    navHostController: NavHostController,
) {
    // Return to "main" if it is already on the back stack, otherwise open it on a cleared stack.
    fun navigateToMain() {
        // popBackStack returns true only when a "main" entry exists on the stack. It then pops
        // everything above that entry, this setup screen included, and reuses it. That happens
        // when setup was pushed from the profile screen through mainRoute. When setup is reached
        // from login or register, no "main" entry exists and the else branch runs.
        if (!navHostController.popBackStack("main", inclusive = false)) {
            navHostController.navigate("main") {
                popUpTo(0)
            }
        }
    }

    // The callbacks are passed by position: the mode, then four lambdas. The middle two both lead
    // to main, and the first and last do nothing.
    PasscodeScreen(
        PasscodeMode.SETUP,
        { },
        ::navigateToMain,
        ::navigateToMain,
        { }
    )
}

private fun NavGraphBuilder.passcodeVerifyRoute(navController: NavHostController) =
    composable(Routes.PASSCODE_VERIFY) {
        // hiltViewModel scopes this view model to the verify back stack entry.
        val appLockViewModel = hiltViewModel<AppLockViewModel>()
        // Unlocking replaces the verify entry with main. Forgot passcode waits for
        // signOutAndResetLock to call back, then opens login on a cleared stack so the user signs
        // in again.
        PasscodeScreen(
            mode = PasscodeMode.VERIFY,
            onUnlocked = { navController.navigate("main") { popUpTo(Routes.PASSCODE_VERIFY) { inclusive = true } } },
            onSetupComplete = {},
            onForgotPasscode = {
                appLockViewModel.signOutAndResetLock {
                    navController.navigate(Routes.LOGIN) { popUpTo(0) }
                }
            }
        )
    }

private fun NavGraphBuilder.mainRoute(navController: NavHostController) =
    composable("main") {
        // MainScaffold receives only the two lambdas that touch the outer controller. Logging out
        // replaces everything with login. Passcode setup is pushed on top of main, which is why
        // PasscodeRoute later finds main and pops back to it.
        MainScaffold(
            onLoggedOut = { navController.navigate(Routes.LOGIN) { popUpTo(0) } },
            onNavigateToPasscodeSetup = { navController.navigate(Routes.PASSCODE_SETUP) }
        )
    }

@Composable
private fun MainScaffold(
    onLoggedOut: () -> Unit,
    onNavigateToPasscodeSetup: () -> Unit
) {
    // This inner controller is separate from the outer one. It backs the feature NavHost, the
    // drawer navigation and the bottom bar.
    val navController = rememberNavController()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    // One view model instance, scoped by hiltViewModel to the main entry, is shared with the
    // drawer, the dashboard and the profile screen. A logout from either the drawer or the profile
    // therefore changes the same uiState.
    val userSessionViewModel = hiltViewModel<UserSessionViewModel>()
    // It is passed on as a State rather than its value, so each child reads .value itself and
    // recomposes on its own.
    val userState = userSessionViewModel.uiState.collectAsState()
    // Once the session has ended, hand control back and draw nothing.
    if (userState.value.loggedOut) {
        // LaunchedEffect(Unit) calls onLoggedOut once, from a coroutine, while loggedOut stays
        // true, instead of navigating during composition. The early return skips building the
        // drawer and the inner NavHost.
        LaunchedEffect(Unit) { onLoggedOut() }
        return
    }
    val currentEntry = navController.currentBackStackEntryAsState()
    // This stays null until the inner NavHost has an entry. orEmpty below turns that into ""
    // before it reaches isTopLevelRoute.
    val currentRoute = currentEntry.value?.destination?.route

    // The drawer starts closed. Menu clicks and bottom items without a route open it, and drawer
    // actions close it.
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            DrawerContent(
                scope = scope,
                drawerState = drawerState,
                controller = navController,
                sessionViewModel = userSessionViewModel,
                sessionState = userState
            )
        }
    ) {
        MainScaffoldContent(
            currentRoute = currentRoute.orEmpty(),
            scope = scope,
            drawerState = drawerState,
            controller = navController,
            backStackEntry = currentEntry,
            sessionState = userState,
            sessionViewModel = userSessionViewModel,
            onNavigateToPasscodeSetup = onNavigateToPasscodeSetup
        )
    }
}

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
    // onNavigate closes the drawer in a coroutine, because close() suspends while it animates, and
    // navigates without waiting for it. The options keep dashboard at the base: popUpTo saves the
    // stack above it, launchSingleTop avoids a second copy when the current tab is picked again,
    // and restoreState brings back a saved stack. Example: with dashboard, banks and bank detail
    // on the stack, picking income leaves dashboard and income; picking banks later restores bank
    // detail on top.
    AppDrawerContent(
        profile = profile,
        onNavigate = { route ->
            scope.launch {
                drawerState.close()
            }
            controller.navigate(route) {
                popUpTo(Routes.DASHBOARD) { saveState = true }
                launchSingleTop = true
                restoreState = true
            }
        },
        onLogout = {
            scope.launch {
                // Logout here only closes the drawer and calls the view model. Leaving the
                // scaffold follows when uiState.loggedOut turns true in MainScaffold.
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
    onNavigateToPasscodeSetup: () -> Unit,
) {
    // Bottom navigation is only shown on top level destinations.
    Scaffold(
        bottomBar = {
            if (isTopLevelRoute(currentRoute)) {
                // bottomNavItemsFor chooses the bar's items from the current route.
                val destinations = bottomNavItemsFor(currentRoute)
                NavigationBar {
                    // An item counts as selected when any destination in the current entry's
                    // hierarchy has the item's route, so an item for a parent graph stays selected
                    // on a child screen. An item whose route is null is never selected.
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
                                    // open() suspends, so it runs in the scaffold's coroutine
                                    // scope. The labelled return exits only this click handler.
                                    scope.launch {
                                        drawerState.open()
                                    }
                                    return@NavigationBarItem
                                }

                                controller.navigate(route) {
                                    // These are the same options the drawer uses, so both
                                    // switchers share the same saved tab stacks.
                                    popUpTo(Routes.DASHBOARD) { saveState = true }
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

        // The inner graph starts at the dashboard. innerPadding keeps content clear of the bottom
        // bar when the bar is shown. The builder hands the shared state, controller and callbacks
        // to mainScaffoldDestinations.
        NavHost(
            navController = controller,
            startDestination = Routes.DASHBOARD,
            modifier = Modifier.padding(innerPadding),
            builder = {
                mainScaffoldDestinations(
                    onMenuClick = onMenuClick,
                    state = sessionState,
                    navController = controller,
                    sessionViewModel = sessionViewModel,
                    onNavigateToPasscodeSetup = onNavigateToPasscodeSetup,
                )
            },
        )
    }
}

// Registers the screens of the main scaffold's NavHost: dashboard, banks, cards,
// income, expenses, tracker, loans, assets, bills, chittis and profile, with their
// argument lists and the screen functions each one calls.
internal fun NavGraphBuilder.mainScaffoldDestinations(
    onMenuClick: () -> Unit,
    state: State<UserSessionUiState>,
    navController: NavHostController,
    sessionViewModel: UserSessionViewModel,
    onNavigateToPasscodeSetup: () -> Unit
) {
    // Each composable lambda passes its AnimatedContentScope (this) and its back stack entry to
    // the helper, together with the callbacks that helper needs.
    composable(Routes.DASHBOARD) { entry ->
        dashboardEntry(onMenuClick, state, this, entry)
    }
    composable(Routes.BANKS) { entry ->
        bankListEntry(navController, onMenuClick, this, entry)
    }
    composable(Routes.BANKS_ADD) { entry ->
        addBankEntry(navController, this, entry)
    }
    // Each navArgument name has to match a placeholder in the route pattern. IntType makes
    // Navigation parse that segment as an Int. The function reference hands the builder extension
    // over as the argument's setup lambda.
    composable(
        route = Routes.BANK_EDIT,
        arguments = listOf(navArgument("bankId", NavArgumentBuilder::bankEditIdArgument))
    ) { entry ->
        bankEditEntry(navController, this, entry)
    }
    composable(
        route = Routes.BANK_DETAIL,
        arguments = listOf(navArgument("bankId", NavArgumentBuilder::bankIdArgument))
    ) { entry ->
        bankDetailEntry(navController, this, entry)
    }
    composable(Routes.CARDS) { entry ->
        cardListEntry(navController, onMenuClick, this, entry)
    }
    composable(Routes.CARDS_ADD) { entry ->
        addCreditCardRoute(navController, this, entry)
    }
    // The card routes pass stored lambda values instead of function references. Both set the same
    // Int type.
    composable(
        route = Routes.CARD_EDIT,
        arguments = listOf(navArgument("cardId", editCreditCardArgument))
    ) { entry ->
        editCreditCardRoute(navController, this, entry)
    }
    composable(
        route = Routes.CARD_DETAIL,
        arguments = listOf(navArgument("cardId", creditCardDetailArgument))
    ) { entry ->
        creditCardDetailRoute(navController, this, entry)
    }
    composable(Routes.INCOME) { entry ->
        incomeListRoute(navController, onMenuClick, this, entry)
    }
    composable(Routes.INCOME_ADD) { entry ->
        addIncomeRoute(navController, this, entry)
    }
    composable(
        route = Routes.INCOME_EDIT,
        arguments = listOf(navArgument("incomeId", incomeEditIdArgument))
    ) { entry ->
        editIncomeRoute(navController, this, entry)
    }
    // From here on, the income detail and expense destinations receive only the controller, plus
    // onMenuClick for the list, and not the entry.
    composable(
        route = Routes.INCOME_DETAIL,
        arguments = listOf(navArgument("incomeId", NavArgumentBuilder::incomeIdArgument))
    ) { entry ->
        IncomeDetailDestination(navController)
    }
    composable(Routes.EXPENSES) { entry ->
        ExpenseListDestination(navController, onMenuClick)
    }
    composable(Routes.EXPENSES_ADD) { entry ->
        AddExpenseDestination(navController)
    }
    composable(
        route = Routes.EXPENSE_EDIT,
        arguments = listOf(navArgument("expenseId", NavArgumentBuilder::expenseEditIdArgument))
    ) { entry ->
        EditExpenseDestination(navController)
    }
    composable(
        route = Routes.EXPENSE_DETAIL,
        arguments = listOf(navArgument("expenseId", NavArgumentBuilder::expenseIdArgument))
    ) { entry ->
        ExpenseDetailDestination(navController)
    }
    composable(Routes.TRACKER) { entry ->
        ExpenseTrackerDestination(onMenuClick)
    }
    // Loans, assets and bills come from three builder extensions. The CHITTIS list is registered
    // inside assetBillAndChittiRoutes, where onMenuClick arrives as onOpenDrawer. The add, edit
    // and detail chitti routes are registered just below.
    loanDestinations(navController, onMenuClick)
    assetDestinations(navController, onMenuClick)
    assetBillAndChittiRoutes(navController, onMenuClick)
    composable(Routes.CHITTIS_ADD) { entry ->
        addChittiContent(navController, this, entry)
    }
    // Chitti edit and chitti detail share the same setIntArgument setup.
    composable(
        route = Routes.CHITTI_EDIT,
        arguments = listOf(navArgument("chittiId", NavArgumentBuilder::setIntArgument))
    ) { entry ->
        editChittiContent(navController, this, entry)
    }
    composable(
        route = Routes.CHITTI_DETAIL,
        arguments = listOf(navArgument("chittiId", NavArgumentBuilder::setIntArgument))
    ) { entry ->
        chittiDetailContent(navController, this, entry)
    }
    // Profile is the only screen that receives sessionViewModel and onNavigateToPasscodeSetup. It
    // and dashboard are the only two that are handed state.
    composable(Routes.PROFILE) { entry ->
        profileContent(
            onMenuClick, sessionViewModel, onNavigateToPasscodeSetup, state, this, entry
        )
    }
}

// Destination content for the dashboard, banks and credit cards screens of the
// main scaffold's NavHost, plus the navArgument setup for the bank routes.
@Composable
private fun dashboardEntry(
    onMenuClick: () -> Unit,
    userSessionState: State<UserSessionUiState>,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    // Reading .value during composition makes the dashboard recompose when the profile changes.
    // Example: a profile with fullname null and a username set yields the username. A null profile
    // yields a null displayName.
    val userProfile = userSessionState.value.profile
    // Falls back to the username when no full name is set.
    val fullName = userProfile?.fullname ?: userSessionState.value.profile?.username
    DashboardScreen(
        displayName = fullName,
        onMenuClick = onMenuClick,
    )
}

@Composable
private fun bankListEntry(
    controller: NavHostController,
    onMenuClick: () -> Unit,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    // remember(controller) keeps the same lambda instances across recompositions while the
    // controller is unchanged. Routes.bankDetail and Routes.bankEdit build the target route from
    // the clicked id.
    BankListScreen(
        onAddClick = remember(controller) { { controller.navigate(Routes.BANKS_ADD) } },
        onBankClick = remember(controller) { { bankId: Int -> controller.navigate(Routes.bankDetail(bankId)) } },
        onEditClick = remember(controller) { { bankId: Int -> controller.navigate(Routes.bankEdit(bankId)) } },
        onMenuClick = onMenuClick,
    )
}

@Composable
private fun addBankEntry(
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    // Back and done both pop, which returns to the bank list.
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
    // Editing reuses AddBankScreen with the same callbacks. Popping returns to whichever screen
    // pushed the edit, the list or the detail.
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
    // onDeleted pops only the detail entry, back to the list. onEdit pushes edit above detail, so
    // finishing the edit returns to the detail.
    BankDetailScreen(
        onBack = remember(controller) { { controller.popBackStack() } },
        onDeleted = remember(controller) { { controller.popBackStack() } },
        onEdit = remember(controller) { { bankId: Int -> controller.navigate(Routes.bankEdit(bankId)) } },
    )
}

@Composable
private fun cardListEntry(
    controller: NavHostController,
    onMenuClick: () -> Unit,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    // This follows the bank list pattern: add pushes CARDS_ADD, and the detail and edit routes are
    // built from the card id.
    CreditCardListScreen(
        onAddClick = remember(controller) { { controller.navigate(Routes.CARDS_ADD) } },
        onCardClick = remember(controller) { { cardId: Int -> controller.navigate(Routes.cardDetail(cardId)) } },
        onEditClick = remember(controller) { { cardId: Int -> controller.navigate(Routes.cardEdit(cardId)) } },
        onMenuClick = onMenuClick,
    )
}

/**
 * Used through NavArgumentBuilder::bankIdArgument, this sets the argument type to Int and nothing
 * else.
 */
private fun NavArgumentBuilder.bankIdArgument() {
    type = NavType.IntType
}

private fun NavArgumentBuilder.bankEditIdArgument() {
    type = NavType.IntType
}

/**
 * These controller extensions wrap the Routes builders for the income and expense destinations
 * below.
 */
private fun NavHostController.navigateToIncomeEdit(id: Int) {
    navigate(Routes.incomeEdit(id))
}

private fun NavHostController.navigateToExpenseEdit(id: Int) {
    navigate(Routes.expenseEdit(id))
}

private fun NavHostController.navigateToExpenseDetail(id: Int) {
    navigate(Routes.expenseDetail(id))
}

/**
 * Navigates to the fixed add route, which takes no argument.
 */
private fun NavHostController.navigateToAddExpense() {
    navigate(Routes.EXPENSES_ADD)
}

private fun NavArgumentBuilder.incomeIdArgument() {
    type = NavType.IntType
}

private fun NavArgumentBuilder.expenseEditIdArgument() {
    type = NavType.IntType
}

private fun NavArgumentBuilder.expenseIdArgument() {
    type = NavType.IntType
}

// Both the back and the completion callbacks leave the detail screen.
@Composable
private fun IncomeDetailDestination(controller: NavHostController) {
    // The callbacks are passed by position: back, done, then an edit callback that takes an id and
    // pushes the income edit route above this detail.
    IncomeDetailScreen(
        { controller.popBackStack() },
        { controller.popBackStack() },
        { id: Int -> controller.navigateToIncomeEdit(id) }
    )
}

@Composable
private fun ExpenseListDestination(controller: NavHostController, onMenuClick: () -> Unit) {
    // Arguments are positional: add, open detail, then the menu click.
    ExpenseListScreen(
        { controller.navigateToAddExpense() },
        { id: Int -> controller.navigateToExpenseDetail(id) },
        onMenuClick
    )
}

@Composable
private fun AddExpenseDestination(controller: NavHostController) {
    // Both callbacks pop, back to the expense list.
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
    // This has the same shape as income detail: two callbacks pop, and the third pushes expense
    // edit for the given id.
    ExpenseDetailScreen(
        { controller.popBackStack() },
        { controller.popBackStack() },
        { id: Int -> controller.navigateToExpenseEdit(id) }
    )
}

@Composable
private fun ExpenseTrackerDestination(onMenuClick: () -> Unit) {
    // The tracker gets only the drawer opener and no navigation callback.
    ExpenseTrackerScreen(onMenuClick)
}

// Destinations for the loan and asset screens, with their navigation callbacks
// and argument types.
fun NavGraphBuilder.loanDestinations(
    navController: NavHostController,
    onMenuClick: () -> Unit
) {
    // Add pushes LOANS_ADD, and a loan click builds the detail route from the loan id.
    composable(
        route = Routes.LOANS
    ) {
        LoanListScreen(
            onAddLoan = { navController.navigate(Routes.LOANS_ADD) },
            onLoanClick = { loanId ->
                navController.navigate(Routes.loanDetail(loanId))
            },
            onMenuClick = onMenuClick
        )
    }

    composable(
        route = Routes.LOANS_ADD
    ) {
        AddLoanScreen(
            onBack = { navController.popBackStack() },
            onSaved = { navController.popBackStack() }
        )
    }

    // The loan routes declare loanId as an Int with inline builders instead of named extensions.
    composable(
        route = Routes.LOAN_EDIT,
        arguments = listOf(
            navArgument("loanId") { type = NavType.IntType }
        )
    ) { backStackEntry ->
        // Edit a loan (reuses AddLoanScreen)
        AddLoanScreen(
            onBack = { navController.popBackStack() },
            onSaved = { navController.popBackStack() }
        )
    }

    // Deleting pops the detail back to the list. Edit is pushed above the detail, so saving
    // returns to it.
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
 * Navigation graph of the assets feature
 */
fun NavGraphBuilder.assetDestinations(
    navController: NavHostController,
    onMenuClick: () -> Unit,
) {
    // The destination that onEditAsset opens is registered in assetBillAndChittiRoutes, not in
    // this function.
    composable(Routes.ASSETS) {
        AssetScreen(
            onMenuClick = onMenuClick,
            onAddAsset = { navController.navigate(Routes.ASSETS_ADD) },
            onEditAsset = { assetId, assetTypeName ->
                navController.navigate(Routes.assetEdit(assetId, assetTypeName))
            },
        )
    }

    // Back and saved both pop, back to the asset list.
    composable(Routes.ASSETS_ADD) {
        AddAssetScreen(
            onBack = { navController.popBackStack() },
            onSaved = { navController.popBackStack() },
        )
    }
}

// Asset, bill and chitti destinations of MainScaffold's NavHost.
internal fun NavGraphBuilder.assetBillAndChittiRoutes(
    controller: NavHostController,
    onOpenDrawer: () -> Unit
) {
    // This is the only route with a query argument. "assets/7/edit?type=gold" fills assetId with 7
    // and assetType with gold. Under Navigation's rules, a query argument may be left off only
    // when its builder makes it nullable or gives it a default. assetId is a path segment, so it
    // is always required.
    // assetId is parsed as an Int and assetType as a String; Routes.assetEdit must fill both.
    composable(
        route = Routes.ASSET_EDIT,
        arguments = listOf(
            navArgument("assetId") { type = NavType.IntType },
            navArgument("assetType") { type = NavType.StringType }
        )
    ) {
        // The callbacks are passed by position, and both pop back to the screen that opened the
        // edit.
        AddAssetScreen(
            { controller.popBackStack() },
            { controller.popBackStack() }
        )
    }

    composable(Routes.BILLS) {
        // The callbacks are passed by position: add, open detail by bill id, then the drawer
        // opener.
        BillListScreen(
            { controller.navigate(Routes.BILLS_ADD) },
            { billId -> controller.navigate(Routes.billDetail(billId)) },
            onOpenDrawer
        )
    }

    composable(Routes.BILLS_ADD) {
        AddBillScreen(
            { controller.popBackStack() },
            { controller.popBackStack() }
        )
    }

    // Bill edit reuses AddBillScreen, and both of its callbacks pop.
    composable(
        route = Routes.BILL_EDIT,
        arguments = listOf(navArgument("billId") { type = NavType.IntType })
    ) {
        AddBillScreen(
            { controller.popBackStack() },
            { controller.popBackStack() }
        )
    }

    composable(
        route = Routes.BILL_DETAIL,
        arguments = listOf(navArgument("billId") { type = NavType.IntType })
    ) {
        // The first two callbacks pop the detail. The third pushes bill edit for the given id
        // above it.
        BillDetailScreen(
            { controller.popBackStack() },
            { controller.popBackStack() },
            { billId -> controller.navigate(Routes.billEdit(billId)) }
        )
    }

    composable(Routes.CHITTIS) {
        // This mirrors the bill list. The chitti add, edit and detail routes it leads to are
        // registered in mainScaffoldDestinations.
        ChittiListScreen(
            { controller.navigate(Routes.CHITTIS_ADD) },
            { chittiId -> controller.navigate(Routes.chittiDetail(chittiId)) },
            onOpenDrawer
        )
    }
}

/**
 * This wraps Routes.cardDetail in the same way navigateToCardEdit below wraps Routes.cardEdit.
 */
fun NavHostController.navigateToCardDetail(id: Int) = navigate(Routes.cardDetail(id))

/**
 * creditCardDetailRoute uses this for its onEdit callback.
 */
fun NavHostController.navigateToCardEdit(id: Int) = navigate(Routes.cardEdit(id))

@Composable
private fun addCreditCardRoute(
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    // Back and saved both pop, back to the card list.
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
    // Card edit reuses AddCreditCardScreen with the same popping callbacks as add.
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
    // onEdit receives the card id as it and pushes card edit above the detail.
    CreditCardDetailScreen(
        onBack = { controller.popBackStack() },
        onDeleted = { controller.popBackStack() },
        onEdit = { controller.navigateToCardEdit(it) },
    )
}

@Composable
private fun incomeListRoute(
    controller: NavHostController,
    onMenuClick: () -> Unit,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    // The income id arrives as it and is turned into the detail route by Routes.incomeDetail.
    IncomeListScreen(
        onAdd = { controller.navigate(Routes.INCOME_ADD) },
        onIncomeClick = { controller.navigate(Routes.incomeDetail(it)) },
        onMenuClick = onMenuClick,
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
private val incomeEditIdArgument: NavArgumentBuilder.() -> Unit = { type = NavType.IntType }

@Composable
private fun editIncomeRoute(
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    // Unlike addIncomeRoute, back and save go through popBackFromEdit and popBackFromEditSave rather
    // than popping directly.
    AddIncomeScreen(
        onBack = { popBackFromEdit(controller) },
        onSaved = { popBackFromEditSave(controller) },
    )
}

/**
 * Navigates from Chittis list to Chitti detail.
 */
internal fun navigateToChittiDetail(navController: NavHostController, chittiId: Int) {
    // This builds the chitti detail route from the id and pushes it.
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
    // Both callbacks go through named helpers, and each helper does a single popBackStack.
    AddChittiScreen(
        onBack = { popBackFromAddChitti(navController) },
        onSaved = { popBackFromAddChittiSave(navController) }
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
 * Content for the Edit Chitti screen.
 */
@Composable
private fun editChittiContent(
    navController: NavHostController,
    scopeForEditChitti: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    // Chitti edit reuses AddChittiScreen and shares popBackFromEdit and popBackFromEditSave with
    // editIncomeRoute.
    AddChittiScreen(
        onBack = { popBackFromEdit(navController) },
        onSaved = { popBackFromEditSave(navController) }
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
    // onDeleted here only pops the detail entry.
    ChittiDetailScreen(
        onBack = { popBackFromDetail(navController) },
        onDeleted = { popBackFromDetailDelete(navController) },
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
 * Pops back after a delete from Detail (used as onDeleted).
 */
private fun popBackFromDetailDelete(navController: NavHostController) {
    navController.popBackStack()
}

/**
 * Navigates from Chitti Detail to Chitti Edit.
 */
private fun navigateToChittiEdit(navController: NavHostController, chittiId: Int) {
    // Edit is pushed above the detail, so popping after a save returns to the detail.
    navController.navigate(Routes.chittiEdit(chittiId))
}

@Composable
private fun profileContent(
    onMenuClick: () -> Unit,
    viewModel: UserSessionViewModel,
    onEnableAppLock: () -> Unit,
    userState: State<UserSessionUiState>,
    scopeForProfile: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    // Reading .value here ties recomposition to session changes.
    val state = userState.value
    val userProfile = state.profile

    // Logout here sets loggedOut through the shared view model, and MainScaffold reacts to that.
    // onEnableAppLock is the outer callback that pushes passcode setup above main.
    ProfileScreen(
        profile = userProfile,
        onMenuClick = onMenuClick,
        onLogout = {
            viewModel.logout()
        },
        onEnableAppLock = onEnableAppLock
    )
}

/**
 * Returns the value the State holds at the moment of the call.
 */
private fun appStartStateOf(state: State<AppStartState>): AppStartState {
    return state.value
}

/**
 * Like appStartStateOf, this returns the value the State holds at call time.
 */
private fun userSessionStateOf(state: State<UserSessionUiState>): UserSessionUiState {
    return state.value
}

/**
 * Returns the current back stack entry held by the State, or null when there is none.
 */
private fun currentEntryOf(state: State<NavBackStackEntry?>): NavBackStackEntry? {
    return state.value
}

package com.melmevan.app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.melmevan.app.feature.auth.ForgotPasswordScreen
import com.melmevan.app.feature.auth.LoginScreen
import com.melmevan.app.feature.auth.PasscodeMode
import com.melmevan.app.feature.auth.PasscodeScreen
import com.melmevan.app.feature.auth.RegisterScreen

@Composable
private fun LoginRoute(
    navHostController: NavHostController,
) {
    LoginScreen(
        onLogin = { isPasscodeEnabled ->
            navHostController.navigate(if (isPasscodeEnabled) "main" else "passcode/setup") {
                // Removing login from the back stack means Back from main or passcode setup leaves
                // the app instead of reopening the sign-in form.
                popUpTo("login") { inclusive = true }
            }
        },
        onNavigateToRegister = { navHostController.navigate("register") },
        onForgotPassword = { navHostController.navigate("forgot-password") }
    )
}

@Composable
private fun RegisterRoute(
    navHostController: NavHostController,
) {
    RegisterScreen(
        onBack = { navHostController.popBackStack() },
        onSetupPasscode = {
            navHostController.navigate("passcode/setup") {
                // Register is opened on top of login, so popping up to login inclusively removes
                // both screens and Back from passcode setup cannot return to either.
                popUpTo("login") { inclusive = true }
            }
        }
    )
}

@Composable
private fun ForgotPasswordRoute(
    navHostController: NavHostController,
) {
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
        // This returns false when main is not on the back stack.
        if (!navHostController.popBackStack("main", inclusive = false)) {
            navHostController.navigate("main") {
                popUpTo(0)
            }
        }
    }

    PasscodeScreen(
        PasscodeMode.SETUP,
        { },
        ::navigateToMain,
        ::navigateToMain,
        { }
    )
}

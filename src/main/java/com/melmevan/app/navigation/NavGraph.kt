package com.melmevan.app.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.melmevan.app.feature.auth.OnboardingScreen
import com.melmevan.app.feature.auth.OnboardingViewModel
import com.melmevan.app.feature.auth.SessionCheckViewModel

// Picks the start route from the session state and hosts the app's navigation graph.
@Composable
fun MelmeVanNavHost() {
    val controller = rememberNavController()
    val sessionVm = hiltViewModel<SessionCheckViewModel>()
    val state by sessionVm.state.collectAsState()

    // Binding to s lets the else branch read the state as non-null.
    when (val s = state) {
        // No session state yet: show a spinner instead of the graph.
        null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        else -> {
            // The start route is chosen once and kept.
            val start = remember(true) {
                // Order matters: onboarding wins over login, and the passcode check applies only
                // to a logged-in user. Example: seen, logged in, no PIN gives "main".
                when {
                    !s.onboardingSeen -> "onboarding"
                    !s.loggedIn       -> "login"
                    s.pinConfigured   -> "passcode/verify"
                    else              -> "main"
                }
            }
            // The start route must match one of the routes registered below, character for
            // character.
            NavHost(controller, startDestination = start) {
                composable("onboarding") {
                    val onboardingVm = hiltViewModel<OnboardingViewModel>()
                    // Keyed on the view model and controller, so recompositions reuse one
                    // callback.
                    val onFinish = remember(onboardingVm, controller) {
                        { onboardingVm.finish { controller.navigate("login") { popUpTo("onboarding") { inclusive = true } } } }
                    }
                    OnboardingScreen(onFinish)
                }
                composable("login")           { loginContent(controller, this, it) }
                composable("register")        { registerContent(controller, this, it) }
                composable("forgot-password") { forgotPasswordContent(controller, this, it) }
                composable("passcode/setup")  { passcodeSetupContent(controller, this, it) }
                composable("passcode/verify") { passcodeVerifyContent(controller, this, it) }
                composable("main")            { mainContent(controller, this, it) }
            }
        }
    }
}

/*
 * Shows fixed text under a top bar and offers two ways back, the arrow and a full-width button,
 * and both call onBack. The screen holds no state and makes no calls of its own, so where the user
 * lands is decided by whoever supplies onBack.
 */
package com.melmevan.app.feature.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Tells how a forgotten password is reset. The app has no reset endpoint, so the screen only
 * explains and goes back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ForgotPasswordScreen(
    onBack: () -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Forgot Password") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // The auto-mirrored arrow flips in right-to-left layouts.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The message is fixed here and not passed in, so changing the wording means changing
            // this composable.
            Text(
                "Passwords can't be reset from the app. Contact your administrator to have your " +
                    "password reset, then sign in with the new one.",
                style = MaterialTheme.typography.bodyLarge,
            )
            // Uses the same callback as the top-bar arrow, so both leave the screen the same way.
            Button(onClick = onBack, modifier = Modifier.fillMaxWidth()) { Text("Back to Sign In") }
        }
    }
}

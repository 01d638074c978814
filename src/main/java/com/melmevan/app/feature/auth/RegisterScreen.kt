/*
 * Renders the registration form from RegisterViewModel's state flow. Every keystroke goes back
 * through the view model's change handlers, so each field shows only what the state holds.
 * Pressing Register calls register(), which sets isLoading; the button then disables and shows a
 * spinner until the view model clears that flag. The outcome is either an error text above the
 * button, or registered turning true, which triggers onSetupPasscode. The top bar's arrow and the
 * "Sign In" button both call onBack.
 */
package com.melmevan.app.feature.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

/**
 * Creates an account. A successful registration signs the user in, and [onSetupPasscode] moves on
 * to passcode setup. Opt-in is required because TopAppBar is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegisterScreen(
    onBack: () -> Unit,
    onSetupPasscode: () -> Unit,
    viewModel: RegisterViewModel = hiltViewModel(),
) {
    // collectAsState recomposes the screen on each new RegisterUiState. The fields are controlled:
    // a typed character appears only after the view model has copied it into the state and the new
    // state has been collected.
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on the flag, so onSetupPasscode fires once when registration succeeds.
    LaunchedEffect(uiState.registered) { if (uiState.registered) onSetupPasscode() }

    // Inside the content, innerPadding is applied before verticalScroll, so the scrolling area
    // starts below the app bar. The 16dp applied after the scroll pads the content, and that
    // padding scrolls with it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Create Account") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // "Back" is the label accessibility services read for the arrow button.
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
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Every change handler in the view model also clears errorMessage, so editing any
            // field hides the last refusal.
            OutlinedTextField(
                value = uiState.fullname,
                onValueChange = viewModel::onFullnameChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Full Name") },
                singleLine = true,
            )
            // The username is shown untrimmed here. Register sends the trimmed value, so " name "
            // is registered as "name".
            OutlinedTextField(
                value = uiState.username,
                onValueChange = viewModel::onUsernameChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Username") },
                singleLine = true,
            )
            // PasswordVisualTransformation masks only what is drawn. uiState.password holds the
            // plain text, and that text is sent exactly as typed.
            OutlinedTextField(
                value = uiState.password,
                onValueChange = viewModel::onPasswordChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Password") },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            )
            // The keyboard type changes only the on-screen keyboard. The e-mail is trimmed and
            // sent with no format check in this screen or its view model.
            OutlinedTextField(
                value = uiState.email,
                onValueChange = viewModel::onEmailChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("E-mail") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            )
            // As with the e-mail, the Phone keyboard is only an input hint. The mobile number is
            // trimmed and sent without any format check here.
            OutlinedTextField(
                value = uiState.mobile,
                onValueChange = viewModel::onMobileChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Mobile") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            )

            // The server's refusal is drawn only while errorMessage is non-null.
            uiState.errorMessage?.let {
                // Red error text drawn just above the Register button, so it sits close to where
                // the user pressed.
                Text(text = it, color = MaterialTheme.colorScheme.error)
            }

            // This enabled flag is what stops a second request while one is running. register()
            // itself starts a new call each time it is invoked.
            Button(
                onClick = viewModel::register,
                modifier = Modifier.fillMaxWidth(),
                enabled = !uiState.isLoading,
            ) {
                // The progress indicator replaces the label, rather than sitting beside it, for as
                // long as isLoading is true.
                if (uiState.isLoading) {
                    // At 20dp with a 2dp stroke, the indicator stays close to the height of the
                    // text it replaces, so the button keeps roughly the same size.
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                } else {
                    // The label shown whenever no request is running, including after a failure.
                    Text("Register")
                }
            }

            // A single row, with the prompt text and the text button vertically centred on each
            // other.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The prompt uses the muted onSurfaceVariant colour, so the Sign In action stands
                // out from it.
                Text("Already have an account?", color = MaterialTheme.colorScheme.onSurfaceVariant)
                // Reuses onBack, so it behaves exactly like the top bar's arrow.
                TextButton(onClick = onBack) { Text("Sign In") }
            }
        }
    }
}

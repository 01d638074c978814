/*
 * Renders the sign-in form from LoginViewModel's state and sends every edit and action back to it;
 * the screen keeps no form state of its own. Three flows drive it. uiState holds the fields, the
 * error, loading and the signed-in flag. hasVault decides whether fingerprint sign-in is offered.
 * hasPin is passed to onLogin. Sign-in success is observed rather than returned: a login call
 * updates uiState, and an effect turns loggedIn into one onLogin call. Errors from either sign-in
 * path appear in AuthErrorDialog until dismissError runs.
 */
package com.melmevan.app.feature.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import kotlinx.coroutines.launch

import com.melmevan.app.core.biometric.isBiometricAvailable
import com.melmevan.app.core.biometric.showBiometricPrompt
import com.melmevan.app.core.ui.components.AuthErrorDialog
import com.melmevan.app.core.ui.components.BrandHeader

/**
 * Sign-in with username and password, or with the fingerprint when a biometric vault is stored.
 * [onLogin] receives whether a passcode is already set once the sign-in succeeds.
 */
@Composable
fun LoginScreen(
    onLogin: (Boolean) -> Unit,
    onNavigateToRegister: () -> Unit,
    onForgotPassword: () -> Unit,
    viewModel: LoginViewModel = hiltViewModel(),
) {
    // Collected without an initial value, so these are StateFlows whose current values are read at
    // once. Each emission recomposes the screen.
    val uiState by viewModel.uiState.collectAsState()
    val hasVault by viewModel.hasVault.collectAsState()
    // The effect reads hasPin from the composition in which loggedIn turned true. A later change
    // to hasPin does not call onLogin again.
    val hasPin by viewModel.hasPin.collectAsState()
    val context = LocalContext.current
    // Null when the host is not a FragmentActivity; the fingerprint button then stays hidden.
    val activity = context as? FragmentActivity
    // Tied to this composition, so a fingerprint flow still running is cancelled when the screen
    // leaves composition.
    val scope = rememberCoroutineScope()

    // Keyed on the flag, so onLogin fires once each time it turns true.
    LaunchedEffect(uiState.loggedIn) { if (uiState.loggedIn) onLogin(hasPin) }

    // The dialog stays composed while error is non-null. Both its buttons call dismissError, and
    // the forgot-password one then navigates as well.
    uiState.error?.let { message ->
        AuthErrorDialog(
            message = message,
            onTryAgain = viewModel::dismissError,
            onForgotPassword = {
                viewModel.dismissError()
                onForgotPassword()
            },
        )
    }

    Scaffold { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(16.dp))
            BrandHeader()
            Spacer(Modifier.height(8.dp))
            Text("Welcome Back", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)

            // Each keystroke goes to the view model and comes back through uiState, so the field
            // shows whatever the view model stores.
            OutlinedTextField(
                value = uiState.username,
                onValueChange = viewModel::onUsernameChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Username") },
                singleLine = true,
            )
            OutlinedTextField(
                value = uiState.password,
                onValueChange = viewModel::onPasswordChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Password") },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            )

            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The checkbox only reports the new value; whatever it changes happens in the view
                // model.
                Checkbox(checked = uiState.rememberMe, onCheckedChange = viewModel::onRememberMeChange)
                Text("Remember me", modifier = Modifier.weight(1f))
                // This link calls onForgotPassword directly, while the dialog's link first clears
                // the error.
                TextButton(onClick = onForgotPassword) { Text("Forgot Password?") }
            }

            // The button is disabled while a sign-in is running, so repeated taps cannot start a
            // second one.
            Button(
                onClick = viewModel::login,
                modifier = Modifier.fillMaxWidth(),
                enabled = !uiState.isLoading,
            ) {
                // While a sign-in runs, the spinner replaces the label, and the same isLoading
                // flag also disables the fingerprint button below.
                if (uiState.isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                } else {
                    Text("Sign In")
                }
            }

            // Fingerprint sign-in: the vault's decrypt cipher is authenticated by the prompt, then
            // handed back to the view model to release the stored session.
            if (hasVault && activity != null && isBiometricAvailable(context)) {
                // Visible only with a stored vault, a FragmentActivity host and biometrics
                // reported available. isBiometricAvailable is called again on every recomposition.
                OutlinedButton(
                    onClick = {
                        scope.launch {
                            // Runs in the composition scope. A null cipher ends the flow here with
                            // a message to onBiometricError, so the prompt is only shown when
                            // there is a cipher.
                            val cipher = viewModel.vaultDecryptCipher()
                            if (cipher == null) {
                                viewModel.onBiometricError("Biometric sign-in isn't available. Please sign in with your password.")
                            } else {
                                // The prompt receives the cipher. A non-null cipher returned to
                                // onSuccess goes to loginWithVaultCipher. A null result or a
                                // failure leaves the password form as it is, with no message.
                                showBiometricPrompt(
                                    activity = activity,
                                    title = "Sign in to MyMoneyBook",
                                    subtitle = "Confirm your fingerprint to continue",
                                    cipher = cipher,
                                    onSuccess = { c -> c?.let { viewModel.loginWithVaultCipher(it) } },
                                    onFail = { /* keep password entry */ },
                                )
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !uiState.isLoading,
                ) {
                    // The null description avoids reading the label twice, since the text beside
                    // the icon already names the button.
                    Icon(Icons.Filled.Fingerprint, contentDescription = null)
                    Spacer(Modifier.size(8.dp))
                    Text("Sign in with fingerprint")
                }
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Don't have an account?", color = MaterialTheme.colorScheme.onSurfaceVariant)
                // Navigates straight away; nothing in uiState is cleared first.
                TextButton(onClick = onNavigateToRegister) { Text("Register") }
            }
        }
    }
}

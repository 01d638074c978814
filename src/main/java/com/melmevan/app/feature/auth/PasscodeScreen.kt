/*
 * Renders a six-digit passcode entry screen driven by PasscodeViewModel. The composable collects
 * the view model's uiState and hasVault flows, sends keypad presses to onDigit and onBackspace,
 * and turns state flags into calls to the navigation callbacks. Starting the view model happens in
 * an effect keyed on mode, so a new mode restarts it. Biometric enrolment and unlock both take a
 * cipher from the view model, pass it through showBiometricPrompt, and give the cipher returned on
 * success back to the view model. The private Keypad helpers lay out 64 dp circular keys.
 */
package com.melmevan.app.feature.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Backspace
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import kotlinx.coroutines.launch

import com.melmevan.app.core.biometric.isBiometricAvailable
import com.melmevan.app.core.biometric.showBiometricPrompt
import com.melmevan.app.core.ui.components.BrandHeader

/**
 * Passcode screen for verifying ([PasscodeMode.VERIFY]) or creating ([PasscodeMode.SETUP]) a
 * passcode, with an optional biometric unlock and a reset path for a forgotten passcode.
 */
@Composable
fun PasscodeScreen(
    mode: PasscodeMode,
    onUnlocked: () -> Unit,
    onSetupComplete: () -> Unit,
    onSkipSetup: (() -> Unit)? = null,
    onForgotPasscode: () -> Unit,
    viewModel: PasscodeViewModel = hiltViewModel(),
) {
    // Each emission of uiState recomposes the screen, refreshing the title, the filled dots, the
    // error line and whether the opt-in dialog shows.
    val state by viewModel.uiState.collectAsState()
    val hasVault by viewModel.hasVault.collectAsState()
    val context = LocalContext.current
    // A context that is not a FragmentActivity gives null here. The opt-in dialog then never
    // shows, and the fingerprint key's click does nothing.
    val activity = context as? FragmentActivity
    var showForgotDialog by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // The effect runs when the screen enters composition and again whenever mode changes. It does
    // not run on an ordinary recomposition.
    LaunchedEffect(mode) { viewModel.start(mode) }
    // Keyed on the flag, so the callback fires when unlocked turns true. Recomposing while it
    // stays true does not fire it again.
    LaunchedEffect(state.unlocked) { if (state.unlocked) onUnlocked() }
    LaunchedEffect(state.setupComplete) { if (state.setupComplete) onSetupComplete() }

    // Offers biometric sign-in while the view model waits for the user's opt-in decision. A device
    // without biometrics has nothing to offer, so setup ends as if skipped.
    val biometricAvailable = isBiometricAvailable(context)
    // Reruns each time the flag changes. With no biometrics, skipBiometricOptIn is called as soon
    // as the flag turns true, without showing anything.
    LaunchedEffect(state.awaitingBiometricOptIn) {
        if (state.awaitingBiometricOptIn && !biometricAvailable) viewModel.skipBiometricOptIn()
    }
    if (state.awaitingBiometricOptIn && activity != null && biometricAvailable) {
        // Set Up asks the view model for an encrypt cipher and has the prompt authenticate it. On
        // success a non-null cipher is saved and a null one is ignored. A failure, Skip, or
        // dismissing the dialog all call skipBiometricOptIn.
        AlertDialog(
            onDismissRequest = { viewModel.skipBiometricOptIn() },
            title = { Text("Enable biometric sign-in?") },
            text = { Text("Unlock MyMoneyBook with your fingerprint or Face ID instead of your passcode.") },
            confirmButton = {
                TextButton(
                    onClick = {
                        showBiometricPrompt(
                            activity = activity,
                            title = "Enable biometric sign-in",
                            subtitle = "Confirm your fingerprint to turn this on",
                            cipher = viewModel.vaultEncryptCipherForEnroll(),
                            onSuccess = { c -> c?.let { viewModel.saveBiometricVault(it) } },
                            onFail = { viewModel.skipBiometricOptIn() },
                        )
                    },
                ) { Text("Set Up") }
            },
            dismissButton = { TextButton(onClick = { viewModel.skipBiometricOptIn() }) { Text("Skip") } },
        )
    }

    // The flag is remembered local state, separate from the view model. The Reset button clears it
    // first and only then calls onForgotPasscode.
    if (showForgotDialog) {
        AlertDialog(
            onDismissRequest = { showForgotDialog = false },
            title = { Text("Reset data") },
            text = { Text("This will erase all your data and PIN. You'll need to start over with a new setup.") },
            confirmButton = {
                TextButton(onClick = { showForgotDialog = false; onForgotPasscode() }) {
                    // The error colour marks Reset as the destructive choice in this dialog.
                    Text("Reset", color = MaterialTheme.colorScheme.error)
                }
            },
            dismissButton = { TextButton(onClick = { showForgotDialog = false }) { Text("Cancel") } },
        )
    }

    Scaffold { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The brand header shows only when verifying with no skip callback. Any skip callback
            // shows a top-right Exit button in either mode. SETUP without a skip callback shows
            // neither.
            if (mode == PasscodeMode.VERIFY && onSkipSetup == null) {
                Spacer(Modifier.height(24.dp))
                BrandHeader(iconSize = 64.dp)
            } else if (onSkipSetup != null) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    TextButton(onClick = onSkipSetup) { Text("Exit") }
                }
            }

            Spacer(Modifier.height(32.dp))

            // The title follows state.mode from the view model. The header, fingerprint key and
            // forgot link follow the mode parameter instead. In SETUP, isConfirmStage switches the
            // title from Create to Confirm.
            val title = when (state.mode) {
                PasscodeMode.VERIFY -> "Enter Passcode"
                PasscodeMode.SETUP -> if (state.isConfirmStage) "Confirm Passcode" else "Create Passcode"
            }
            Text(title, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            // This hint stays the same in every mode and stage. Only the title above it changes.
            Text(
                "Enter your 6-digit passcode",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
            // The error line and its spacer appear only while errorMessage is non-null.
            state.errorMessage?.let {
                Spacer(Modifier.height(8.dp))
                Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
            }

            Spacer(Modifier.height(28.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                // Dot i is filled when i is less than the number of digits entered. For example,
                // digits "123" fills dots 0 to 2 and leaves 3 to 5 empty. Any length of six or
                // more fills all six.
                repeat(6) { i ->
                    val filled = i < state.digits.length
                    Box(
                        modifier = Modifier
                            .size(16.dp)
                            .background(
                                if (filled) MaterialTheme.colorScheme.primary
                                else MaterialTheme.colorScheme.surfaceVariant,
                                CircleShape,
                            ),
                    )
                }
            }

            Spacer(Modifier.height(40.dp))

            // The fingerprint key needs all three: verify mode, a stored vault and usable
            // biometrics.
            val showBiometricKey = mode == PasscodeMode.VERIFY && hasVault &&
                biometricAvailable

            Keypad(
                onDigit = { digit -> viewModel.onDigit(digit) },
                onBackspace = { viewModel.onBackspace() },
                showBiometricKey = showBiometricKey,
                onBiometric = {
                    // The prompt authenticates the vault's decrypt cipher, and only a cipher that
                    // opens the vault unlocks.
                    if (activity != null) scope.launch {
                        // This runs in a coroutine on the composition scope, which is cancelled if
                        // the screen leaves composition. A null cipher goes straight to
                        // unlockWithVaultCipher(null) with no prompt. On success, the prompt's
                        // cipher, null or not, is passed on unchanged.
                        val cipher = viewModel.vaultDecryptCipher()
                        if (cipher == null) viewModel.unlockWithVaultCipher(null)
                        else showBiometricPrompt(
                            activity = activity,
                            title = "Unlock MyMoneyBook",
                            subtitle = "Confirm your fingerprint to continue",
                            cipher = cipher,
                            onSuccess = { c -> viewModel.unlockWithVaultCipher(c) },
                            onFail = { /* keep passcode entry */ },
                        )
                    }
                },
            )

            // The reset link appears only in verify mode. It opens the confirmation dialog and
            // resets nothing by itself.
            if (mode == PasscodeMode.VERIFY) {
                Spacer(Modifier.height(24.dp))
                TextButton(onClick = { showForgotDialog = true }) { Text("Forgot Passcode? (Reset data)") }
            }
        }
    }
}

/**
 * Lays out digits 1 to 9 in three rows, then a bottom row with either the fingerprint key or a
 * blank slot, then 0, then backspace. Every click is forwarded through the callbacks, and no input
 * is kept here.
 */
@Composable
private fun Keypad(
    onDigit: (Char) -> Unit,
    onBackspace: () -> Unit,
    showBiometricKey: Boolean,
    onBiometric: () -> Unit,
) {
    val rows = listOf(
        listOf('1', '2', '3'),
        listOf('4', '5', '6'),
        listOf('7', '8', '9'),
    )
    Column(verticalArrangement = Arrangement.spacedBy(18.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        rows.forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(28.dp)) {
                row.forEach { d -> KeypadKey(text = d.toString()) { onDigit(d) } }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(28.dp)) {
            // The empty 64 dp box matches the key size, so 0 and backspace stay in the same
            // columns as the rows above.
            if (showBiometricKey) KeypadIconKey(Icons.Filled.Fingerprint) { onBiometric() } else Box(Modifier.size(64.dp))
            KeypadKey(text = "0") { onDigit('0') }
            KeypadIconKey(Icons.AutoMirrored.Filled.Backspace) { onBackspace() }
        }
    }
}

/**
 * A digit key is a filled circle whose click area is the whole 64 dp box.
 */
@Composable
private fun KeypadKey(text: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(64.dp)
            .background(MaterialTheme.colorScheme.surfaceVariant, CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) { Text(text, style = MaterialTheme.typography.headlineSmall) }
}

/**
 * An icon key has no background, unlike digit keys. Its icon has a null contentDescription, so the
 * fingerprint and backspace keys carry no spoken label.
 */
@Composable
private fun KeypadIconKey(icon: ImageVector, onClick: () -> Unit) {
    Box(
        modifier = Modifier.size(64.dp).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) { Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary) }
}

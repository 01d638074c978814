/*
 * Builds the profile screen: a header card with the user's initial and name, a card of general
 * settings rows, a security card with App Lock and Biometric Unlock switches, and a logout card.
 * The security switches show state from SecuritySettingsViewModel flows, so a tap only asks for a
 * change and the switch moves when the flow emits. Turning App Lock on is left to the caller
 * through onEnableAppLock, while turning it off goes through a confirmation dialog first.
 * Biometric enrolment takes a cipher from the view model, has the biometric prompt unlock it, and
 * hands the returned cipher back to the view model. SettingsRow gives every row the same icon,
 * label and trailing-slot layout.
 */
package com.melmevan.app.feature.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.Dialpad
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.melmevan.app.core.biometric.isBiometricAvailable
import com.melmevan.app.core.biometric.showBiometricPrompt
import com.melmevan.app.core.network.UserProfile

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(
    profile: UserProfile?,
    onMenuClick: () -> Unit,
    onLogout: () -> Unit,
    onEnableAppLock: () -> Unit,
    securityViewModel: SecuritySettingsViewModel = hiltViewModel()
) {
    // Both values come from view-model state, so the switches below stay in step with stored
    // security settings rather than with local taps.
    val hasPin by securityViewModel.hasPin.collectAsState()
    val hasVault by securityViewModel.hasVault.collectAsState()
    val ctx = LocalContext.current
    // This is null when the hosting context is not a FragmentActivity, and the biometric row is
    // then never shown, because the prompt needs an activity.
    val activity = ctx as? FragmentActivity
    // Only the App Lock switch sets this to true, when it is turned off; it lives in remember, so
    // it does not survive configuration changes.
    var disableLockDialog by remember { mutableStateOf(false) }

    // Turning off App Lock happens only through this dialog's confirm button; dismissing it or
    // pressing Cancel just clears the flag.
    if (disableLockDialog) {
        AlertDialog(
            onDismissRequest = { disableLockDialog = false },
            title = { Text("Turn off App Lock?") },
            text = { Text("You'll need to sign in with your password next time you open the app.") },
            confirmButton = {
                TextButton(
                    onClick = {
                        disableLockDialog = false
                        securityViewModel.disableAppLock()
                    }
                ) { Text("Turn off") }
            },
            dismissButton = {
                TextButton(onClick = { disableLockDialog = false }) { Text("Cancel") }
            }
        )
    }

    Scaffold(topBar = { TopAppBar(title = { Text("Profile") }, navigationIcon = { IconButton(onClick = onMenuClick) { Icon(Icons.Filled.Menu, null) } }) }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Card(Modifier.fillMaxWidth()) {
                Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.size(56.dp).background(MaterialTheme.colorScheme.primary, CircleShape), contentAlignment = Alignment.Center) {
                        // Full name wins over username, and "?" is used when both are null: a null
                        // full name with username "sam" gives "S". An empty full name is not
                        // skipped by the elvis chain, so the circle would then be blank.
                        val initial = (profile?.fullname ?: profile?.username ?: "?").take(1).uppercase()
                        Text(initial, color = Color.White, style = MaterialTheme.typography.headlineSmall)
                    }
                    Column(Modifier.padding(start = 16.dp)) {
                        // Uses the same fallback as the initial, but shows an empty line rather
                        // than "?" when both names are null.
                        Text(profile?.fullname ?: profile?.username ?: "", style = MaterialTheme.typography.titleMedium)
                        // The email line is left out entirely when there is no email.
                        profile?.email?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall) }
                    }
                }
            }

            // These two flags are local UI state read only by their switches below; they reset
            // when the screen leaves composition.
            var notifications by remember { mutableStateOf(true) }
            var darkTheme by remember { mutableStateOf(false) }

            Card(Modifier.fillMaxWidth()) {
                Column {
                    SettingsRow(Icons.Filled.Person, "Edit Profile", showChevron = true)
                    SettingsRow(Icons.Filled.Lock, "Change Password", showChevron = true)
                    // The row passes a Switch as its trailing slot, so no chevron is drawn even
                    // though this row shows a setting.
                    SettingsRow(Icons.Filled.Notifications, "Notifications") { Switch(checked = notifications, onCheckedChange = { notifications = it }) }
                    SettingsRow(Icons.Filled.DarkMode, "Dark Mode") { Switch(checked = darkTheme, onCheckedChange = { darkTheme = it }) }
                    SettingsRow(Icons.Filled.Info, "About", showChevron = true)
                }
            }

            Card(Modifier.fillMaxWidth()) {
                Column {
                    SettingsRow(Icons.Filled.Dialpad, "App Lock (Passcode)") {
                        // Switching on defers to the caller and the switch stays off until hasPin
                        // turns true; switching off only opens the confirmation dialog.
                        Switch(checked = hasPin, onCheckedChange = { on -> if (on) onEnableAppLock() else disableLockDialog = true })
                    }
                    // Biometric unlock is offered only on top of a passcode, with an activity to
                    // host the prompt and with biometric hardware reported available.
                    if (hasPin && activity != null && isBiometricAvailable(ctx)) {
                        SettingsRow(Icons.Filled.Fingerprint, "Biometric Unlock") {
                            Switch(
                                checked = hasVault,
                                onCheckedChange = { on ->
                                    if (on) {
                                        // The cipher is made before the prompt so the prompt can
                                        // unlock it; enableBiometric receives only a non-null
                                        // cipher from a successful prompt, and a failed prompt
                                        // changes nothing, so the switch keeps showing hasVault.
                                        val cipher = securityViewModel.vaultEncryptCipherForEnroll()
                                        showBiometricPrompt(
                                            activity,
                                            title = "Enable biometric sign-in",
                                            subtitle = "Confirm your fingerprint to turn this on",
                                            cipher = cipher,
                                            onSuccess = { c ->
                                                if (c != null) securityViewModel.enableBiometric(c)
                                            },
                                            onFail = {}
                                        )
                                    } else {
                                        // Unlike App Lock, turning biometric unlock off takes
                                        // effect at once, with no prompt or dialog.
                                        securityViewModel.disableBiometric()
                                    }
                                }
                            )
                        }
                    }
                }
            }

            // The whole card is the click target, and the logout itself is up to the caller.
            Card(Modifier.fillMaxWidth().clickable { onLogout() }, colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)) {
                Text("Logout", Modifier.padding(16.dp), color = MaterialTheme.colorScheme.onErrorContainer)
            }
        }
    }
}

/**
 * Lays out one settings row: icon, a label that takes all space left over through weight(1f), and
 * an optional trailing element.
 */
@Composable
private fun SettingsRow(
    icon: ImageVector,
    label: String,
    showChevron: Boolean = false,
    trailing: (@Composable () -> Unit)? = null
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(label, Modifier.weight(1f).padding(start = 16.dp))
        // The trailing slot takes priority: a row with both trailing content and showChevron =
        // true shows only the trailing content, and with neither the row ends after the label.
        if (trailing != null) trailing() else if (showChevron) Icon(Icons.Filled.ChevronRight, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

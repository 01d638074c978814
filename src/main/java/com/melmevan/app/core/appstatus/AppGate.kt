/*
 * Gates the app's UI on status collected from AppGateViewModel. The content is always composed
 * first, and at most one overlay may be layered over it: a full-screen block, an optional-update
 * dialog or an announcement dialog, picked in that priority. BlockedScreen and NoticeDialog only
 * render and report taps. Every state change goes back through the view model's refresh,
 * dismissOptionalUpdate and markAnnouncementSeen, and the gate reacts only to what its collected
 * flows emit. formatBackBy turns the maintenance end time into display text, or null when it
 * cannot.
 */
package com.melmevan.app.core.appstatus

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.activity.compose.BackHandler
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.melmevan.app.core.ui.components.RefreshOnResume
import com.melmevan.app.core.ui.theme.accentOrange
import com.melmevan.app.core.ui.theme.accentRed
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Wraps the whole app. While a maintenance mode or required-update is in force it
 * shows a blocking full-screen notice over the app; otherwise it renders
 * [content] and, when needed, an announcement / optional-update prompt on top.
 */
@Composable
fun AppGate(content: @Composable () -> Unit) {
    // hiltViewModel returns the instance tied to the current ViewModelStoreOwner, so
    // recompositions reuse the same view model and its state.
    val viewModel: AppGateViewModel = hiltViewModel()
    // Each collectAsState turns a flow into Compose state, so any emission from these four flows
    // recomposes AppGate and re-evaluates the overlay choice below.
    val status by viewModel.status.collectAsState()
    val seenAnnouncementId by viewModel.lastSeenAnnouncementId.collectAsState()
    val optionalDismissed by viewModel.optionalUpdateDismissed.collectAsState()
    val isChecking by viewModel.checking.collectAsState()
    val uriHandler = LocalUriHandler.current

    // Re-check when the app comes back to the foreground.
    RefreshOnResume { viewModel.refresh() }

    // Remembered per uriHandler so the same lambda is reused across recompositions. A null or
    // blank url does nothing. runCatching swallows any exception from openUri, so a store link
    // that cannot be opened leaves the screen unchanged.
    val openStore = remember(uriHandler) {
        { url: String? -> url?.takeIf { it.isNotBlank() }?.let { runCatching { uriHandler.openUri(it) } } }
    }

    // content is the first child, so the overlays, added later in the same Box, are drawn above
    // it.
    Box(contentAlignment = Alignment.TopStart, modifier = Modifier.fillMaxSize()) {
        content()

        // Copying the delegated status into a local val lets the null check in the first branch
        // smart-cast current, which a delegated property cannot do.
        val current = status
        // Branches are tested top to bottom and only the first match renders. For example, a
        // non-dismissed optional update plus a newer announcement shows only the update dialog.
        // The announcement can appear once optionalDismissed turns true.
        when {
            // Block the whole app. BlockedScreen consumes every touch, so nothing
            // underneath can be clicked.
            current != null && current.isBlocking() -> BlockedScreen(
                status = current,
                checking = isChecking,
                onRetry = { viewModel.refresh(force = true) },
                onUpdate = { openStore(current.storeUrl) },
            )

            // Optional-update prompt (dismissible).
            current?.action == AppStatus.ACTION_OPTIONAL_UPDATE && !optionalDismissed -> NoticeDialog(
                icon = Icons.Filled.SystemUpdate,
                iconTint = accentOrange,
                title = current.title ?: "Update Available",
                message = current.message ?: "A new version is available.",
                confirm = "Update",
                dismiss = "Later",
                onConfirm = { viewModel.dismissOptionalUpdate(); openStore(current.storeUrl) },
                onDismiss = { viewModel.dismissOptionalUpdate() },
            )

            // One-off announcement, shown until acknowledged.
            current?.announcement != null &&
                (seenAnnouncementId != null) &&
                current.announcement.id > seenAnnouncementId!! -> {
                // Reached only when a seen id is known and this id is strictly greater. With seen
                // id 4, id 5 shows the dialog, while id 4 or a null seen id shows nothing.
                val a = current.announcement
                // Confirm and outside-dismiss both mark a.id as seen, so the dialog stays up until
                // the collected seen id reaches a.id.
                NoticeDialog(
                    icon = Icons.Filled.Campaign,
                    iconTint = MaterialTheme.colorScheme.primary,
                    title = a.title,
                    message = a.message,
                    confirm = "OK",
                    dismiss = null,
                    onConfirm = { viewModel.markAnnouncementSeen(a.id) },
                    onDismiss = { viewModel.markAnnouncementSeen(a.id) },
                )
            }
        }
    }
}

/**
 * Treats ACTION_MAINTENANCE as maintenance and any other blocking action as a required update.
 * That one flag chooses the accent, icon, default texts and buttons. A non-null title or message
 * from status replaces the matching default.
 */
@Composable
private fun BlockedScreen(
    status: AppStatus,
    checking: Boolean,
    onRetry: () -> Unit,
    onUpdate: () -> Unit,
) {
    val isMaintenance = status.action == AppStatus.ACTION_MAINTENANCE
    // as? yields null when the context is not an Activity. The BackHandler then still consumes
    // Back but does nothing.
    val activity = LocalContext.current as? Activity

    // Back finishes the activity instead of navigating the content behind the block.
    BackHandler { activity?.finish() }

    // A remembered source with indication = null lets the catch-all clickable below take presses
    // without drawing a ripple.
    val interaction = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            // Swallow all presses so nothing underneath can be clicked.
            .clickable(interactionSource = interaction, indication = null, onClick = {})
            .systemBarsPadding(),
        contentAlignment = Alignment.Center,
    ) {
        // verticalScroll keeps long messages reachable on short screens. Padding placed after it
        // sits inside the scrolled content, not around the viewport.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // The same accent colours the icon, its 12%-alpha circle and the ETA line, keeping
            // maintenance orange and required update red throughout.
            val accent = if (isMaintenance) accentOrange else accentRed
            Box(
                modifier = Modifier
                    .size(96.dp)
                    .background(accent.copy(alpha = 0.12f), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = if (isMaintenance) Icons.Filled.Build else Icons.Filled.SystemUpdate,
                    contentDescription = null,
                    tint = accent,
                    modifier = Modifier.size(48.dp),
                )
            }

            Spacer(Modifier.height(24.dp))

            Text(
                text = status.title ?: if (isMaintenance) "Under Maintenance" else "Update Required",
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(12.dp))

            Text(
                text = status.message
                    ?: if (isMaintenance) "The app is temporarily unavailable. Please try again later."
                    else "This version is no longer supported. Please update to continue.",
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )

            // Maintenance only: show when the team expects to be back.
            // Hidden when there's no ETA.
            formatBackBy(status.maintenanceUntil)?.takeIf { isMaintenance }?.let { backBy ->
                Spacer(Modifier.height(12.dp))
                Text(
                    text = "Expected back by $backBy",
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.SemiBold,
                    color = accent,
                    textAlign = TextAlign.Center,
                )
            }

            Spacer(Modifier.height(32.dp))

            // Maintenance offers only a retry. A required update offers Update first, with a retry
            // underneath.
            if (isMaintenance) {
                // While checking is true, the button is disabled and shows a spinner instead of
                // its label, so taps during a forced refresh do nothing.
                Button(onClick = onRetry, enabled = !checking, modifier = Modifier.fillMaxWidth()) {
                    if (checking) {
                        CircularProgressIndicator(strokeWidth = 2.dp, modifier = Modifier.size(18.dp), color = Color.White)
                    } else {
                        Text("Try Again")
                    }
                }
            } else {
                // Disabled when storeUrl is null or blank, the same inputs openStore would ignore,
                // so the button is never live without a url to open.
                Button(onClick = onUpdate, enabled = !status.storeUrl.isNullOrBlank(), modifier = Modifier.fillMaxWidth()) {
                    Text("Update")
                }
                Spacer(Modifier.height(8.dp))
                // Disabled during a check like the maintenance retry, but it keeps its text
                // instead of showing a spinner.
                OutlinedButton(onClick = onRetry, enabled = !checking, modifier = Modifier.fillMaxWidth()) {
                    Text("Try Again")
                }
            }
        }
    }
}

/**
 * Thin wrapper over AlertDialog with a centred title. Passing dismiss = null omits the second
 * button, leaving onDismiss reachable only through the dialog's dismiss request.
 */
@Composable
private fun NoticeDialog(
    icon: ImageVector,
    iconTint: Color,
    title: String,
    message: String,
    confirm: String,
    dismiss: String?,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // onDismissRequest fires on outside tap or Back, so callers pass the same handler they would
    // give a dismiss button.
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = { Icon(icon, contentDescription = null, tint = iconTint) },
        title = { Text(title, textAlign = TextAlign.Center) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirm) } },
        dismissButton = dismiss?.let { label -> { TextButton(onClick = onDismiss) { Text(label) } } },
    )
}

/**
 * Renders the backend's `maintenance_until` (`yyyy-MM-dd HH:mm:ss`) as a human
 * "Expected back by" string like `8 Jun, 10:01 AM` (12-hour, English month names).
 * Returns null when there's no ETA or it can't be parsed, so the caller can
 * simply omit the line.
 */
private fun formatBackBy(raw: String?): String? {
    // Null, empty or whitespace-only input returns null before any parsing is attempted.
    if (raw.isNullOrBlank()) return null
    // The input must match the pattern exactly. A value with a T separator or without seconds
    // throws, and runCatching turns that into null. The output uses h and a, so hour 13 prints as
    // 1 with PM, and Locale.ENGLISH fixes the month abbreviation and AM/PM text regardless of
    // device locale.
    return runCatching {
        LocalDateTime.parse(raw, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
            .format(DateTimeFormatter.ofPattern("d MMM, h:mm a", Locale.ENGLISH))
    }.getOrNull()
}

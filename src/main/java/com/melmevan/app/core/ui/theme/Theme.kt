/*
 * Wraps content in MaterialTheme with a light or dark color scheme, picking dark by default when
 * the system is in dark mode.
 */
package com.melmevan.app.core.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Any role not listed keeps its Material 3 light default.
 */
private val LightColors = lightColorScheme(
    primary = Primary, onPrimary = OnPrimary,
    secondary = AccentIndigo,
    background = Background,
    surface = Surface,
    surfaceVariant = SurfaceVariant,
    error = AccentRed,
)

/**
 * Only primary, onPrimary and secondary are set, so background, surface and error keep their
 * Material 3 dark defaults.
 */
private val DarkColors = darkColorScheme(
    primary = Primary, onPrimary = OnPrimary,
    secondary = AccentIndigo,
)

@Composable
fun MelmeVanTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColors else LightColors,
        content = content,
    )
}

/*
 * Defines the app's fixed ARGB color constants, grouped into primary, surface, accent and paired
 * status/container colors. It also maps any string key onto an eight-color accent palette.
 * Theme.kt feeds several of these into the Material color schemes, and colorForKey gives the same
 * key the same color on every call.
 */
package com.melmevan.app.core.ui.theme

import androidx.compose.ui.graphics.Color

// ── Primary ────────────────────────────────────────────────────
val Primary = Color(0xFF2563EB)
val PrimaryDark = Color(0xFF1D4ED8)
val OnPrimary = Color(0xFFFFFFFF)

// ── Surfaces ───────────────────────────────────────────────────
val Background = Color(0xFFF7F7FB)         // Soft Gray
val Surface = Color(0xFFFFFFFF)            // Card / Surface
val SurfaceVariant = Color(0xFFF1F0F9)
val BrandNavy = Color(0xFF0F1729)

// ── Accent ─────────────────────────────────────────────────────
val AccentBlue = Color(0xFF3B82F6)
val AccentGreen = Color(0xFF22C55E)
val AccentRed = Color(0xFFEF4444)
val AccentPurple = Color(0xFF8B5CF6)
val AccentIndigo = Color(0xFF6366F1)
val AccentOrange = Color(0xFFF59E0B)
val AccentTeal = Color(0xFF14B8A6)
val AccentPink = Color(0xFFEC4899)

// ── Semantic status ─────────────────────────────────────────────
val StatusGreen = Color(0xFF16A34A);   val StatusGreenContainer = Color(0xFFDCFCE7)
val StatusOrange = Color(0xFFD97706);  val StatusOrangeContainer = Color(0xFFFEF3C7)
val StatusGray = Color(0xFF6B7280);    val StatusGrayContainer = Color(0xFFE5E7EB)
val StatusRed = Color(0xFFDC2626);     val StatusRedContainer = Color(0xFFFEE2E2)

/** Categorical colors, picked per key by [colorForKey]. */
val categoricalPalette = listOf(
    AccentBlue, AccentGreen, AccentOrange, AccentPurple, AccentTeal, AccentPink, AccentIndigo, AccentRed
)

/** Picks a consistent categorical color for the given key. */
fun colorForKey(key: String): Color {
    // Drops the sign from the hash, then takes the remainder by the palette size of 8. For
    // example, a hash of -10 becomes 10, and 10 % 8 = 2 picks AccentOrange.
    val i = (key.hashCode().let { if (it < 0) -it else it }) % categoricalPalette.size
    return categoricalPalette[i]
}

/*
 * Holds the label, the icon and an optional route for one bottom navigation entry.
 */
package com.melmevan.app.navigation

import androidx.compose.ui.graphics.vector.ImageVector

data class BottomNavItem(
    val label: String,
    val icon: ImageVector,
    val route: String?
)

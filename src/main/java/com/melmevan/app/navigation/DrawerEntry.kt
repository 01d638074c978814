package com.melmevan.app.navigation

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * children nests entries of the same type and is empty for a leaf. route defaults to null.
 */
private data class DrawerEntry(
    val label: String,
    val icon: ImageVector,
    val route: String? = null,
    val showChevron: Boolean = false,
    val children: List<DrawerEntry> = emptyList()
)

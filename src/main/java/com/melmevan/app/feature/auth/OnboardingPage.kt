package com.melmevan.app.feature.auth

import androidx.compose.ui.graphics.vector.ImageVector

/** One step of the first-run orientation, with its icon and copy. */
internal data class OnboardingPage(
    val icon: ImageVector,
    val title: String,
    val body: String,
)

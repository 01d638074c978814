/*
 * Holds the three flags for onboarding, login and PIN setup at app start.
 */
package com.melmevan.app.feature.auth

data class AppStartState(
    val onboardingSeen: Boolean,
    val loggedIn: Boolean,
    val pinConfigured: Boolean
)

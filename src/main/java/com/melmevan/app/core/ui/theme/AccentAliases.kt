package com.melmevan.app.core.ui.theme

// Lower-case accent names the screens import. They sit in their own file because their JVM
// getters (getAccentBlue, ...) would clash with the upper-case ones in Color.kt's file class.
val accentBlue = AccentBlue
val accentGreen = AccentGreen
val accentOrange = AccentOrange
val accentPurple = AccentPurple
val accentRed = AccentRed

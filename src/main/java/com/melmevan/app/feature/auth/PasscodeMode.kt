package com.melmevan.app.feature.auth

/** What the passcode screen is doing this visit. */
enum class PasscodeMode {
    /**
     * Declaration order sets each value's ordinal and its position in entries.
     */
    SETUP,

    VERIFY,
}

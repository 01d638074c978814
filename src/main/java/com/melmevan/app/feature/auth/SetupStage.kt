package com.melmevan.app.feature.auth

/** The two entries of passcode setup: the first entry, then its confirmation. */
enum class SetupStage {
    CREATE,
    CONFIRM,
}

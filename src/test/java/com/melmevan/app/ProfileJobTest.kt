package com.melmevan.app

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import org.junit.Test
import org.robolectric.annotation.Config

/** The profile card, app lock on and off, the biometric switch, logout. */
@Config(qualifiers = "w400dp-h1400dp")
class ProfileJobTest : AppTest() {

    @Test
    fun profileCardAppLockBiometricSwitchAndLogout() {
        val user = signedIn()
        launch()
        openFromDrawer("Settings")
        // The card's e-mail, not the drawer header's: only the profile scrolls.
        compose.waitUntil(15_000) {
            compose.onAllNodes(hasText("$user@example.com") and hasAnyAncestor(hasScrollAction())).fetchSemanticsNodes().isNotEmpty()
        }
        // Switches in order: Notifications, Dark Mode, App Lock, then Biometric Unlock while a PIN is set.
        val switches = compose.onAllNodes(isToggleable())
        switches[2].assertIsOff().performClick()
        waitFor("Create Passcode")
        enterPasscode("123456")
        waitFor("Confirm Passcode")
        enterPasscode("123456")
        click("Skip")

        waitFor("Biometric Unlock")
        switches[2].assertIsOn()
        switches[3].assertIsOff().performClick()
        passBiometricPrompt()
        compose.waitUntil(15_000) { runCatching { switches[3].assertIsOn() }.isSuccess }

        switches[2].performClick()
        click("Turn off")
        waitNoText("Biometric Unlock")
        switches[2].assertIsOff()

        // The profile's own Logout card, not the drawer's entry (the drawer is a lazy list).
        compose.onNode(hasText("Logout") and hasClickAction() and !hasAnyAncestor(hasScrollToIndexAction())).performClick()
        waitFor("Welcome Back")
    }
}

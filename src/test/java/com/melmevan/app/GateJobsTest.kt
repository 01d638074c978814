/*
 * Tests how the app gate reacts to the stub backend's status flags. Each test sets backend.config
 * before or during a run; AppTest's @Before resets the flags to no maintenance, no announcement
 * and version "1.0". The helpers then wait for the gate's notices and tap through them.
 */
package com.melmevan.app

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import stubs.backend.Announcement

/** The app gate blocks, prompts and announces from api/app-status and from 503/426 replies. */
@Config(qualifiers = "w400dp-h1400dp")
class GateJobsTest : AppTest() {

    @Test
    fun maintenanceBlocksTheAppUntilTryAgainFindsItLifted() {
        // The flag is set before launch, so the app's first status check already reports
        // maintenance.
        backend.config.maintenance = true
        launch()
        waitFor("Under Maintenance")
        // The notice swallows every touch meant for the app beneath it.
        click("Next")
        // "Plan" stays absent after tapping Next, which shows the tap never reached the screen
        // underneath.
        assertTrue(compose.onAllNodesWithText("Plan").fetchSemanticsNodes().isEmpty())
        backend.config.maintenance = false
        click("Try Again")
        waitNoText("Under Maintenance")
        click("Next")
        waitFor("Plan")
    }

    @Test
    fun anUpdateRequiredReplyToAnyCallBlocksTheApp() {
        val user = signedIn()
        launch()
        waitFor("Welcome, Test $user")
        // The version is raised only after the main screen is up, so the block comes from the
        // reply to the next call, not from startup.
        backend.config.minVersion = "2.0"
        openFromDrawer("Bank Accounts")
        waitFor("Update Required")
        compose.onNode(hasText("Update") and hasClickAction()).assertIsEnabled()

        backend.config.minVersion = "1.0"
        click("Try Again")
        waitNoText("Update Required")
    }

    @Test
    fun optionalUpdateThenAnAnnouncementShownOnce() {
        backend.config.latestVersion = "1.1"
        backend.config.announcement = Announcement(7, "New this month", "Bills can now repeat.")
        launch()
        waitFor("Update Available")
        click("Later")
        waitFor("New this month")
        click("OK")
        waitNoText("New this month")

        // relaunch keeps stored state. The optional update prompt shows again, but the dismissed
        // announcement must not.
        relaunch()
        waitFor("Update Available")
        click("Later")
        // The app is left to settle before checking that the announcement is absent, so an absence
        // check cannot pass too early.
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("New this month").fetchSemanticsNodes().isEmpty())
    }
}

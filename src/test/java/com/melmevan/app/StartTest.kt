package com.melmevan.app

import androidx.datastore.preferences.core.edit
import com.melmevan.app.core.data.AppLockStore
import com.melmevan.app.core.data.tokenDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** Start and onboarding: the first screen follows the stored session; the first-run pages end in login. */
@Config(qualifiers = "w400dp-h1400dp")
class StartTest : AppTest() {

    @Test
    fun firstScreenFollowsTheStoredSession() {
        signedIn()
        runBlocking { AppLockStore(context).setPin("123456") }
        launch()
        waitFor("Enter Passcode")

        // The passcode is asked only of a signed-in user.
        runBlocking { context.tokenDataStore.edit { it.clear() } }
        relaunch()
        waitFor("Welcome Back")
    }

    @Test
    fun onboardingPagesEndInLogin() {
        launch()
        for (page in listOf("Track", "Plan", "Save")) {
            waitFor(page)
            click("Next")
        }
        waitFor("Grow")
        click("Finish")
        waitFor("Welcome Back")
        assertTrue(runBlocking { AppLockStore(context).isOnboardingSeen.first() })
    }
}

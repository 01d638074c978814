/*
 * Drives sign-in, registration and forgot password from the login screen. Each test first sets up
 * stored state: a known but signed-out user, a PIN, or onboarding marked seen. The file's helpers
 * extend AppTest: signedOutUser clears the token store after signing in, signInAs types the shared
 * password, and waitNoText waits for text to disappear.
 */
package com.melmevan.app

import android.content.Context
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.melmevan.app.core.data.AppLockStore
import com.melmevan.app.core.data.tokenDataStore
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.annotation.Config

/** Sign in, register and forgot password, from the login screen. */
@Config(qualifiers = "w400dp-h1400dp")
class SignInJobsTest : AppTest() {

    @Test
    fun signInWithRememberMeOpensPasscodeSetupAndKeepsTheName() {
        val user = signedOutUser()
        launch()
        type("Username", user)
        type("Password", PASSWORD)
        // This clicks the login screen's only toggle, the remember-me box.
        compose.onNode(isToggleable()).performClick()
        click("Sign In")
        waitFor("Create Passcode")

        // Tokens are wiped, so the relaunch opens on login. That the user name is still shown
        // there means it was stored outside the token data store.
        runBlocking { context.tokenDataStore.edit { it.clear() } }
        relaunch()
        waitFor("Welcome Back")
        waitFor(user)
    }

    @Test
    fun loginRefusesEmptyFieldsAndWrongPasswordThenSkipsSetupWhenAPinIsSet() {
        val user = signedOutUser()
        // With a PIN already stored, a successful sign-in goes straight to the home screen instead
        // of passcode setup.
        runBlocking { AppLockStore(context).setPin("123456") }
        launch()
        // Sign In is pressed with both fields empty.
        click("Sign In")
        waitFor("Please enter your username and password.")
        click("Try Again")

        type("Username", user)
        type("Password", "wrong-password")
        click("Sign In")
        waitFor("Invalid username or password.")
        click("Try Again")
        // The substring match waits until no node mentions the failure dialog.
        waitNoText("Sign In Failed")

        // The wrong password is cleared first, because text input appends to the field.
        compose.onNodeWithText("Password").performTextClearance()
        compose.onNodeWithText("Password").performTextInput(PASSWORD)
        click("Sign In")
        waitFor("Welcome, Test $user")
    }

    @Test
    fun registerShowsTheServersRefusalThenOpensPasscodeSetup() {
        // This user already exists on the backend, so registering the same name is refused.
        val taken = signedOutUser()
        launch()
        click("Register")
        waitFor("Create Account")
        type("Full Name", "New Person")
        type("Username", taken)
        type("Password", PASSWORD)
        type("E-mail", "new.person@example.com")
        type("Mobile", "9000000001")
        click("Register")
        waitFor("Username is already taken.")

        compose.onNodeWithText("Username").performTextClearance()
        // A fresh name lets the same form go through to passcode setup.
        compose.onNodeWithText("Username").performTextInput(newUser())
        click("Register")
        waitFor("Create Passcode")
    }

    @Test
    fun forgotPasswordOpensFromLoginAndGoesBack() {
        // With onboarding marked seen and no session, the app opens on login.
        runBlocking { AppLockStore(context).setOnboardingSeen() }
        launch()
        click("Forgot Password?")
        waitFor("Passwords can't be reset")
        click("Back to Sign In")
        waitNoText("Passwords can't be reset")
        waitFor("Welcome Back")
    }
}

/** A user the backend knows, who has seen the onboarding but is signed out: the app opens on login. */
internal fun AppTest.signedOutUser(): String =
    signedIn().also {
        // Clearing the token store ends the session while the backend account stays.
        runBlocking { ApplicationProvider.getApplicationContext<Context>().tokenDataStore.edit { it.clear() } }
    }

/** Signs in from the login screen with [user]'s password. */
internal fun AppTest.signInAs(user: String) {
    type("Username", user)
    type("Password", AppTest.PASSWORD)
    click("Sign In")
}

/**
 * With substring matching, a partial occurrence also keeps the wait going.
 */
internal fun AppTest.waitNoText(text: String) = compose.waitUntil(15_000) {
    compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty()
}

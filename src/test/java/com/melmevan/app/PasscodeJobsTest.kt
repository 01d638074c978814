/*
 * Tests the app lock: passcode setup, unlocking, reset, and fingerprint unlock and sign-in. The
 * state is set up through AppLockStore and SecureTokenStore on the test context, or by signing in
 * through the UI, before the app is launched. The keypad is driven by enterPasscode and the
 * iconKey matcher. passBiometricPrompt completes Robolectric's biometric prompt with the cipher
 * the app supplied, so vault encryption and decryption run as they would on a device. The
 * backend's refreshCount and expireAccessTokens let tests check token refreshes.
 */
package com.melmevan.app

import android.hardware.biometrics.BiometricManager as FrameworkBiometricManager
import android.hardware.biometrics.BiometricPrompt as FrameworkPrompt
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricViewModel
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.melmevan.app.core.data.AppLockStore
import com.melmevan.app.core.data.SecureTokenStore
import java.security.KeyStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Passcode setup with the biometric opt-in, unlock, and the fingerprint paths. */
@Config(qualifiers = "w400dp-h1400dp")
class PasscodeJobsTest : AppTest() {

    @Test
    fun setupStartsOverOnMismatchThenTheOptInStoresTheVault() {
        val user = signedOutUser()
        launch()
        signInAs(user)
        waitFor("Create Passcode")
        enterPasscode("111111")
        waitFor("Confirm Passcode")
        // A different confirmation sends setup back to Create Passcode, which is why 123456 is
        // then entered twice.
        enterPasscode("222222")
        waitFor("Passcodes didn't match. Let's try again.")
        enterPasscode("123456")
        waitFor("Confirm Passcode")
        enterPasscode("123456")

        click("Set Up")
        // Choosing Set Up opens the biometric prompt; passing it lets the app store the vault,
        // which the assertion below checks with the PIN.
        passBiometricPrompt()
        waitFor("Welcome, Test $user")
        val lock = AppLockStore(context)
        assertTrue(runBlocking { lock.verifyPin("123456") && lock.hasVault.first() })
    }

    @Test
    fun setupOnADeviceWithoutBiometricsEndsInMainWithoutTheOptIn() {
        val user = signedOutUser()
        // The Robolectric shadow now reports that biometrics cannot authenticate, so setup should
        // skip the opt-in and go straight to the main screen.
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(FrameworkBiometricManager::class.java)).setCanAuthenticate(false)
        launch()
        signInAs(user)
        waitFor("Create Passcode")
        enterPasscode("123456")
        waitFor("Confirm Passcode")
        enterPasscode("123456")
        waitFor("Welcome, Test $user")
    }

    @Test
    fun unlockRejectsAWrongPinAndAcceptsTheRightOne() {
        val user = signedIn()
        // The PIN is stored before launch, so the app opens on the unlock keypad.
        runBlocking { AppLockStore(context).setPin("246801") }
        launch()
        waitFor("Enter Passcode")
        enterPasscode("135790")
        waitFor("Incorrect passcode. Please try again.")
        enterPasscode("246801")
        waitFor("Welcome, Test $user")
    }

    @Test
    fun forgotPasscodeSignsOutAndClearsTheLock() {
        signedIn()
        runBlocking { AppLockStore(context).setPin("123456") }
        launch()
        click("Forgot Passcode? (Reset data)")
        click("Reset")
        waitFor("Welcome Back")
        // Reset must clear both the PIN and the stored refresh token.
        assertFalse(runBlocking { AppLockStore(context).hasPin.first() })
        assertEquals(null, runBlocking { SecureTokenStore(context).getRefreshToken() })
    }

    @Test
    fun fingerprintUnlocksAndSignsInThroughTheVault() {
        val user = signedIn()
        lockWithVault()
        // The access token has expired since the vault was filled, so using the app refreshes it.
        backend.expireAccessTokens()
        unlockWithFingerprint()
        waitFor("Welcome, Test $user")

        // The count is recorded here so the assertion checks that fingerprint sign-in after logout
        // made exactly one more refresh.
        val refreshes = backend.refreshCount
        openFromDrawer("Logout")
        click("Sign in with fingerprint")
        passBiometricPrompt()
        waitFor("Welcome, Test $user")
        assertEquals(refreshes + 1, backend.refreshCount)
    }

    @Test
    fun fingerprintDoesNotUnlockWhenTheVaultKeyCannotOpenTheVault() {
        signedIn()
        lockWithVault()
        // A device drops the vault key when a new fingerprint is enrolled.
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.deleteEntry("melmevan_biometric_vault_key")
        unlockWithFingerprint()
        // With the vault key deleted the vault cannot be opened, so the app falls back to asking
        // for the passcode.
        waitFor("Biometric unlock isn't available. Please enter your passcode.")
    }

    /** Sets a PIN and stores [refreshToken], by default the signed-in user's, in the vault. */
    private fun lockWithVault(refreshToken: String? = null) = runBlocking {
        // The cipher comes from the store's own vaultEncryptCipher, as the app would use. Without
        // an argument the user's current refresh token is stored, and the non-null assertion fails
        // if none is saved.
        val lock = AppLockStore(context)
        lock.setPin("123456")
        lock.saveToVault(lock.vaultEncryptCipher(), refreshToken ?: SecureTokenStore(context).getRefreshToken()!!)
    }

    /** Opens the app on passcode/verify, taps the fingerprint key and passes the prompt. */
    private fun unlockWithFingerprint() {
        launch()
        waitFor("Enter Passcode")
        // Exactly two icon keys mean the fingerprint key is shown, and by iconKey's order index 0
        // is the fingerprint key.
        compose.waitUntil(15_000) { compose.onAllNodes(iconKey).fetchSemanticsNodes().size == 2 }
        compose.onAllNodes(iconKey)[0].performClick()
        passBiometricPrompt()
    }

    @Test
    fun aRefusedVaultTokenShowsTheErrorAndDropsFingerprintSignIn() {
        signedOutUser()
        // The vault holds a token the backend refuses, so the fingerprint sign-in fails and the
        // app should then drop the vault.
        lockWithVault("revoked-refresh-token")
        launch()
        click("Sign in with fingerprint")
        passBiometricPrompt()
        waitFor("Sign In Failed")
        click("Try Again")
        waitNoText("Sign in with fingerprint")
        assertFalse(runBlocking { AppLockStore(context).hasVault.first() })
    }
}

/** The keypad's icon keys, which carry no text: the fingerprint key (when shown), then backspace. */
private val iconKey = hasClickAction() and SemanticsMatcher("has no text") { SemanticsProperties.Text !in it.config }

/**
 * Each digit key is found by its text; onNodeWithText needs exactly one node per digit on screen.
 */
internal fun AppTest.enterPasscode(pin: String) = pin.forEach { compose.onNodeWithText(it.toString()).performClick() }

/**
 * Ends the open biometric prompt as a device does when the finger is recognised: the callback gets
 * back the cipher the app handed to the prompt. Robolectric's ShadowBiometricPrompt drops that
 * cipher (its authenticateCurrentSessionSuccessfully() answers with no crypto object), so the
 * framework callback is called here with the cipher androidx.biometric kept for the prompt.
 */
internal fun AppTest.passBiometricPrompt() {
    // This waits until the app has actually opened a prompt in the shadow.
    compose.waitUntil(15_000) { ShadowBiometricPrompt.getCurrentPrompt() != null }
    // single() requires exactly one resumed activity, the one hosting the prompt.
    val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()
    // Scoping the provider to the activity returns the same BiometricViewModel that
    // androidx.biometric's prompt uses there.
    val model = ViewModelProvider(activity as FragmentActivity)[BiometricViewModel::class.java]
    // getCryptoObject is not public, so it is called through reflection.
    val crypto = BiometricViewModel::class.java.getDeclaredMethod("getCryptoObject")
        .apply { isAccessible = true }.invoke(model) as BiometricPrompt.CryptoObject?
    val session = ReflectionHelpers.getStaticField<Any>(ShadowBiometricPrompt::class.java, "currentAuthenticateSession")
    // The callback the app passed to the framework prompt is held in the shadow's current session.
    val callback = ReflectionHelpers.getField<FrameworkPrompt.AuthenticationCallback>(session, "callback")
    // Resetting before the callback runs clears the current prompt, so a later call waits for a
    // new one instead of finding this one.
    ShadowBiometricPrompt.reset()
    // AuthenticationResult has no public constructor here, so it is built by reflection; a null
    // crypto object passes null through.
    callback.onAuthenticationSucceeded(
        ReflectionHelpers.callConstructor(
            FrameworkPrompt.AuthenticationResult::class.java,
            ClassParameter.from(FrameworkPrompt.CryptoObject::class.java, crypto?.cipher?.let { FrameworkPrompt.CryptoObject(it) }),
            ClassParameter.from(Int::class.javaPrimitiveType, FrameworkPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC),
        ),
    )
}

package com.melmevan.app.core.biometric

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import javax.crypto.Cipher

/** Whether the device has strong biometrics enrolled and ready to use. */
fun isBiometricAvailable(context: Context): Boolean =
    BiometricManager.from(context).canAuthenticate(BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS

/**
 * Shows the system biometric prompt. With a [cipher] the prompt authenticates it through a
 * [BiometricPrompt.CryptoObject], and [onSuccess] receives the authenticated cipher; without one
 * [onSuccess] receives null. [onFail] runs when the prompt ends without success (an error, a
 * lockout or Cancel); a single unrecognised finger leaves the prompt open and calls nothing.
 */
fun showBiometricPrompt(
    activity: FragmentActivity,
    title: String,
    subtitle: String,
    cipher: Cipher? = null,
    onSuccess: (Cipher?) -> Unit,
    onFail: () -> Unit,
) {
    val prompt = BiometricPrompt(
        activity,
        object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                onSuccess(result.cryptoObject?.cipher)
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                onFail()
            }
        },
    )
    val info = BiometricPrompt.PromptInfo.Builder()
        .setTitle(title)
        .setSubtitle(subtitle)
        .setNegativeButtonText("Cancel")
        .setAllowedAuthenticators(BIOMETRIC_STRONG)
        .build()
    if (cipher != null) prompt.authenticate(info, BiometricPrompt.CryptoObject(cipher))
    else prompt.authenticate(info)
}

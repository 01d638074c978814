/*
 * Keeps the app-lock state in a preferences DataStore: an onboarding flag, a remembered username,
 * a salted SHA-256 PIN hash, and a refresh token encrypted with an AES/GCM key held in the Android
 * Keystore. Reads are exposed as Flows mapped from the store's data, while writes and checks
 * suspend on edit or on the first snapshot. For the vault, a caller first gets a cipher from
 * vaultEncryptCipher or vaultDecryptCipher. Because the key requires user authentication, that
 * cipher only works once the user has authenticated. The caller then passes it to saveToVault or
 * readFromVault.
 */
package com.melmevan.app.core.data

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class AppLockStore @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Preference keys. PIN_HASH and PIN_SALT are always written and removed together, as are
     * VAULT_CIPHERTEXT and VAULT_IV.
     */
    internal object Keys {
        val ONBOARDING_SEEN = booleanPreferencesKey("onboarding_seen")
        val PIN_HASH = stringPreferencesKey("pin_hash")
        val PIN_SALT = stringPreferencesKey("pin_salt")
        val VAULT_CIPHERTEXT = stringPreferencesKey("vault_ciphertext")
        val VAULT_IV = stringPreferencesKey("vault_iv")
        // Remembered username, so the login screen starts with it already typed in.
        val REMEMBERED_USERNAME = stringPreferencesKey("remembered_username")
    }

    /**
     * Emits false until setOnboardingSeen has stored the flag.
     */
    val isOnboardingSeen: Flow<Boolean> = context.appLockDataStore.data
        .map { preferences -> preferences[Keys.ONBOARDING_SEEN] ?: false }

    val rememberedUsername: Flow<String?> = context.appLockDataStore.data
        .map { preferences -> preferences[Keys.REMEMBERED_USERNAME] }

    /**
     * Only the presence of the hash is checked, so this becomes false once clearPinAndVault runs.
     */
    val hasPin: Flow<Boolean> = context.appLockDataStore.data
        .map { preferences -> preferences[Keys.PIN_HASH] != null }

    /**
     * Checks only the ciphertext; vaultDecryptCipher separately returns null when the IV is
     * missing.
     */
    val hasVault: Flow<Boolean> = context.appLockDataStore.data
        .map { preferences -> preferences[Keys.VAULT_CIPHERTEXT] != null }

    suspend fun setOnboardingSeen() {
        context.appLockDataStore.edit { it[Keys.ONBOARDING_SEEN] = true }
    }

    suspend fun setRememberedUsername(username: String?) {
        context.appLockDataStore.edit {
            // A null or blank value such as "   " removes the key instead of storing it, so
            // rememberedUsername then emits null.
            if (username.isNullOrBlank()) it.remove(Keys.REMEMBERED_USERNAME)
            else it[Keys.REMEMBERED_USERNAME] = username
        }
    }

    suspend fun setPin(pin: String) {
        // A fresh 16-byte salt is made on each call, so setting the same PIN twice stores two
        // different hashes.
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val encodedSalt = Base64.encodeToString(salt, Base64.NO_WRAP)
        // Salt and hash go in one edit, so a reader never sees a hash paired with the wrong salt.
        context.appLockDataStore.edit { preferences ->
            preferences[Keys.PIN_SALT] = encodedSalt
            preferences[Keys.PIN_HASH] = hashPin(pin, salt)
        }
    }

    suspend fun verifyPin(pin: String): Boolean {
        val prefs = context.appLockDataStore.data.first()
        // If either value is missing, no PIN is set, and every PIN is rejected.
        val encodedSalt = prefs[Keys.PIN_SALT] ?: return false
        val storedHash = prefs[Keys.PIN_HASH] ?: return false
        val salt = Base64.decode(encodedSalt, Base64.NO_WRAP)
        // Rehashes the candidate with the stored salt and compares the two Base64 strings.
        return hashPin(pin, salt) == storedHash
    }

    /** Clears the PIN and the vault together. */
    suspend fun clearPinAndVault() {
        // A single edit removes the PIN and the vault at the same time.
        context.appLockDataStore.edit { preferences ->
            preferences.remove(Keys.PIN_HASH)
            preferences.remove(Keys.PIN_SALT)
            preferences.remove(Keys.VAULT_CIPHERTEXT)
            preferences.remove(Keys.VAULT_IV)
        }
    }

    /** SHA-256 of salt+pin, encoded in Base64. */
    private fun hashPin(pin: String, salt: ByteArray): String {
        val digest = MessageDigest.getInstance("SHA-256")
        // The salt is fed in before the PIN bytes; setPin and verifyPin both rely on this same
        // order.
        digest.update(salt)
        val hash = digest.digest(pin.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(hash, Base64.NO_WRAP)
    }

    /* ── Biometric vault (key in the Android Keystore) ─ */

    companion object {
        private const val ANDROID_KEYSTORE = "AndroidKeyStore"
        private const val VAULT_KEY_ALIAS = "melmevan_biometric_vault_key"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val GCM_TAG_LENGTH_BITS = 128
    }

    /**
     * Loaded once at construction; the AndroidKeyStore provider takes no load parameter.
     */
    private val keyStore: KeyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }

    /**
     * Reuses the key stored under the alias, or generates one, which the Keystore then keeps under
     * that alias for later calls.
     */
    private fun getVaultKey(): SecretKey {
        (keyStore.getKey(VAULT_KEY_ALIAS, null) as? SecretKey)?.let { return it }
        val keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE)
        val spec = KeyGenParameterSpec.Builder(
            VAULT_KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setUserAuthenticationRequired(true)
            // If a new fingerprint is enrolled on the device, the key stops being valid.
            .setInvalidatedByBiometricEnrollment(true)
            .build()
        keyGen.init(spec)
        return keyGen.generateKey()
    }

    /** A freshly initialised cipher (new random IV) to encrypt with this vault after
     *  a successful biometric authentication. */
    fun vaultEncryptCipher(): Cipher {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // No IV is supplied, so the provider generates a random one; saveToVault later reads it
        // back from cipher.iv.
        cipher.init(Cipher.ENCRYPT_MODE, getVaultKey())
        return cipher
    }

    /** A cipher initialised with the stored IV (or null if nothing is encrypted yet) to
     *  decrypt the vault after a successful biometric authentication. */
    suspend fun vaultDecryptCipher(): Cipher? {
        val prefs = context.appLockDataStore.data.first()
        // No stored IV means nothing has been encrypted yet.
        val encodedIv = prefs[Keys.VAULT_IV] ?: return null
        val iv = Base64.decode(encodedIv, Base64.NO_WRAP)
        return try {
            Cipher.getInstance(TRANSFORMATION).apply {
                // The tag length must match the one used when the token was encrypted.
                init(Cipher.DECRYPT_MODE, getVaultKey(), GCMParameterSpec(GCM_TAG_LENGTH_BITS, iv))
            }
        } catch (e: Exception) {
            // Any init failure, including a key invalidated by a new biometric enrollment, is
            // reported like an empty vault.
            null
        }
    }

    /** Saves the refresh token encrypted with the authenticated cipher
     *  and persists ciphertext + IV (both are needed to decrypt it again). */
    suspend fun saveToVault(authenticatedCipher: Cipher, refreshToken: String) {
        // Throws if the cipher has not been authenticated.
        val ciphertext = authenticatedCipher.doFinal(refreshToken.toByteArray(Charsets.UTF_8))
        context.appLockDataStore.edit { preferences ->
            preferences[Keys.VAULT_CIPHERTEXT] = Base64.encodeToString(ciphertext, Base64.NO_WRAP)
            // Stores the IV of the cipher that just encrypted, which vaultDecryptCipher needs to
            // rebuild a matching cipher.
            preferences[Keys.VAULT_IV] = Base64.encodeToString(authenticatedCipher.iv, Base64.NO_WRAP)
        }
    }

    /** Decrypts the refresh token using the authenticated cipher.
     *  Returns null if nothing is saved or if decryption fails. */
    suspend fun readFromVault(authenticatedCipher: Cipher): String? {
        val prefs = context.appLockDataStore.data.first()
        val encodedCiphertext = prefs[Keys.VAULT_CIPHERTEXT] ?: return null
        return try {
            val ciphertext = Base64.decode(encodedCiphertext, Base64.NO_WRAP)
            // A GCM tag mismatch or bad Base64 throws, and the catch turns that into null.
            String(authenticatedCipher.doFinal(ciphertext), Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Unlike clearPinAndVault, this leaves the PIN in place.
     */
    suspend fun clearVault() {
        context.appLockDataStore.edit { preferences ->
            preferences.remove(Keys.VAULT_CIPHERTEXT)
            preferences.remove(Keys.VAULT_IV)
        }
    }
}

/*
 * Walks AppLockStore through the full cycle: PIN set and checked, vault written and read, then
 * both cleared. The vault is read only through a decrypt cipher that the store itself supplies.
 */
package com.melmevan.app.core.data

import com.melmevan.app.AppTest
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The PIN and biometric-vault rules that unlock and biometrics rest on. */
class AppLockStoreTest : AppTest() {

    @Test
    fun pinAndVaultRules() = runBlocking<Unit> {
        val store = AppLockStore_Factory.newInstance(context)
        // With no PIN stored, any PIN is refused.
        assertFalse(store.verifyPin("123456"))
        store.setPin("123456")
        assertTrue(store.hasPin.first())
        assertTrue(store.verifyPin("123456"))
        assertFalse(store.verifyPin("123457"))

        // Before anything is saved to the vault, no decrypt cipher is offered.
        assertNull(store.vaultDecryptCipher())
        store.saveToVault(store.vaultEncryptCipher(), "refresh-token-1")
        assertTrue(store.hasVault.first())
        assertEquals("refresh-token-1", store.readFromVault(store.vaultDecryptCipher()!!))

        // This cipher uses a freshly generated key, not the store's. Reading the vault through it
        // must return null rather than the token.
        val foreignCipher = Cipher.getInstance("AES/GCM/NoPadding").apply {
            init(Cipher.DECRYPT_MODE, KeyGenerator.getInstance("AES").generateKey(), GCMParameterSpec(128, ByteArray(12)))
        }
        assertNull(store.readFromVault(foreignCipher))

        // After clearing, the PIN check, the vault flag and the decrypt cipher all return to their
        // empty state.
        store.clearPinAndVault()
        assertFalse(store.hasPin.first())
        assertFalse(store.hasVault.first())
        assertFalse(store.verifyPin("123456"))
        assertNull(store.vaultDecryptCipher())
    }
}

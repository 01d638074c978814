// Stand-in for the device's "AndroidKeyStore" JCA provider, which Robolectric does not provide:
// an in-memory KeyStore holding secret keys by alias, and an AES KeyGenerator that takes an
// android.security.keystore.KeyGenParameterSpec and stores the new key under its alias. Keys are
// plain SecretKeySpec, so the default provider's AES/GCM/NoPadding Cipher accepts them. No user
// authentication is enforced; that is the biometric prompt's job on a device.
package stubs.keystore

import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

object AndroidKeyStoreStandIn {
    private const val NAME = "AndroidKeyStore"

    /** Keys by alias, shared by every KeyStore and KeyGenerator instance of the provider. */
    internal val keys = ConcurrentHashMap<String, Pair<SecretKey, Date>>()

    /** Registers the provider once; later calls do nothing. */
    @Synchronized
    fun install() {
        if (Security.getProvider(NAME) == null) Security.addProvider(StandInProvider())
    }

    private class StandInProvider : Provider(NAME, "1.0", "In-memory stand-in for the device's AndroidKeyStore") {
        init {
            putService(object : Service(this, "KeyStore", NAME, StandInKeyStore::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = StandInKeyStore()
            })
            putService(object : Service(this, "KeyGenerator", "AES", StandInAesKeyGenerator::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = StandInAesKeyGenerator()
            })
        }
    }
}

internal class StandInKeyStore : KeyStoreSpi() {
    private val keys get() = AndroidKeyStoreStandIn.keys

    override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    override fun engineStore(stream: OutputStream?, password: CharArray?) = throw UnsupportedOperationException()
    override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]?.first
    override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
        keys[alias]?.let { KeyStore.SecretKeyEntry(it.first) }
    override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
    override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
    override fun engineIsCertificateEntry(alias: String): Boolean = false
    override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
    override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
    override fun engineSize(): Int = keys.size
    override fun engineGetCreationDate(alias: String): Date? = keys[alias]?.second
    override fun engineGetCertificate(alias: String): Certificate? = null
    override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
    override fun engineGetCertificateAlias(cert: Certificate?): String? = null
    override fun engineSetCertificateEntry(alias: String, cert: Certificate?) = throw UnsupportedOperationException()
    override fun engineSetKeyEntry(alias: String, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
    override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
        keys[alias] = SecretKeySpec(key.encoded, key.algorithm) to Date()
    }
}

internal class StandInAesKeyGenerator : KeyGeneratorSpi() {
    private var alias: String? = null
    private var keySize = 256
    private var random = SecureRandom()

    /**
     * Reads the spec reflectively: under Robolectric each sandbox loads its own
     * android.security.keystore.KeyGenParameterSpec class, while the provider is registered once.
     */
    override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
        if (params == null || params.javaClass.name != "android.security.keystore.KeyGenParameterSpec") {
            throw InvalidAlgorithmParameterException("KeyGenParameterSpec required")
        }
        alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
        keySize = (params.javaClass.getMethod("getKeySize").invoke(params) as Int).takeIf { it > 0 } ?: 256
        random?.let { this.random = it }
    }

    override fun engineInit(random: SecureRandom?) {
        random?.let { this.random = it }
    }

    override fun engineInit(keysize: Int, random: SecureRandom?) {
        keySize = keysize
        random?.let { this.random = it }
    }

    override fun engineGenerateKey(): SecretKey {
        val key = SecretKeySpec(ByteArray(keySize / 8).also { random.nextBytes(it) }, "AES")
        alias?.let { AndroidKeyStoreStandIn.keys[it] = key to Date() }
        return key
    }
}

/*
 * Checks session upkeep with the app's own OkHttp stack from Wired, without the UI. Each test
 * signs a user in on the backend, then calls repositories built on wired.retrofit and inspects
 * wired.tokens, wired.gate and the backend's refresh count.
 */
package com.melmevan.app.core.network

import com.melmevan.app.AppTest
import com.melmevan.app.core.di.NetworkModule_ProvideBankApiFactory
import com.melmevan.app.core.di.Wired
import com.melmevan.app.feature.banks.BankRepository_Factory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Session upkeep and the app gate's interceptor path, with the app's own OkHttp stack. */
class SessionRulesTest : AppTest() {

    @Test
    fun loginStoresBothTokensAndLaterCallsCarryTheAccessToken() = runBlocking<Unit> {
        val user = signedIn()
        val wired = Wired(context)
        // Stored tokens are cleared so that both tokens checked below come from this login.
        wired.tokens.clear()

        wired.auth.login(user, PASSWORD).getOrThrow()
        val refreshes = backend.refreshCount

        assertNotNull(wired.tokens.getAccessToken())
        assertNotNull(wired.tokens.getRefreshToken())
        assertTrue(wired.auth.isLoggedIn.first())
        assertEquals(user, wired.auth.getProfile().getOrThrow().username)
        // The profile call succeeds with the new access token, so no refresh is counted.
        assertEquals(refreshes, backend.refreshCount)
    }

    @Test
    fun expiredAccessTokenIsRefreshedOnceAndTheCallsRetried() = runBlocking<Unit> {
        val user = signedIn()
        val wired = Wired(context)
        val oldRefresh = wired.tokens.getRefreshToken()
        val refreshes = backend.refreshCount
        backend.expireAccessTokens()

        // Three profile calls run at once on the IO dispatcher, each hitting the expired token
        // together.
        val profiles = (1..3).map { async(Dispatchers.IO) { wired.auth.getProfile() } }.awaitAll()

        profiles.forEach { assertEquals(user, it.getOrThrow().username) }
        // One refresh serves all three retries.
        assertEquals(refreshes + 1, backend.refreshCount)
        // The refresh issues a new refresh token, which replaces the stored one.
        assertNotEquals(oldRefresh, wired.tokens.getRefreshToken())
    }

    @Test
    fun maintenanceReplyBlocksThroughGateState() = runBlocking<Unit> {
        signedIn()
        val wired = Wired(context)
        // The bank repository uses the same Retrofit, so its replies pass through the gate
        // interceptor.
        val banks = BankRepository_Factory.newInstance(NetworkModule_ProvideBankApiFactory.provideBankApi(wired.retrofit))
        backend.config.maintenance = true

        assertTrue(banks.listBanks().isFailure)
        // The call only fails, and the maintenance status is read from the gate that the
        // interceptor filled.
        val status = wired.gate.status.value!!
        assertEquals("maintenance", status.action)
        assertTrue(status.isBlocking())
        assertEquals("Under Maintenance", status.title)
        assertTrue(status.message!!.contains("maintenance"))
    }
}

/*
 * Runs whole sessions through MainActivity against the test backend. An expired access token is
 * renewed with one refresh. A refused refresh returns the user to login. An unreachable server
 * shows the friendly message.
 */
package com.melmevan.app

import com.melmevan.app.core.data.AppLockStore
import com.melmevan.app.core.data.SecureTokenStore
import com.melmevan.app.core.network.FriendlyErrorInterceptor
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/** Session upkeep, as the user sees it: the session is kept up while browsing, or ends at login. */
@Config(qualifiers = "w400dp-h1400dp")
class SessionJobsTest : AppTest() {

    @Test
    fun anExpiredAccessTokenIsRefreshedWhileBrowsing() {
        val user = signedIn()
        launch()
        waitFor("Welcome, Test $user")
        // This is the baseline, so only the refresh caused by the next screen is counted.
        val refreshes = backend.refreshCount
        backend.expireAccessTokens()
        openFromDrawer("Bank Accounts")
        waitFor("No bank accounts yet.")
        assertEquals(refreshes + 1, backend.refreshCount)
    }

    @Test
    fun aRefusedRefreshSignsTheUserOutToLogin() {
        val user = signedIn()
        runBlocking {
            val tokens = SecureTokenStore(context)
            // The access token is kept but the refresh token is replaced by one the backend should
            // refuse.
            tokens.saveTokens(tokens.getAccessToken()!!, "revoked-refresh-token", 900)
        }
        launch()
        waitFor("Welcome, Test $user")
        backend.expireAccessTokens()
        openFromDrawer("Bank Accounts")
        waitFor("Welcome Back")
    }

    @Test
    fun aConnectionFailureShowsTheFriendlyMessage() {
        runBlocking { AppLockStore(context).setOnboardingSeen() }
        // The socket binds a free port and closes it, leaving a port with nothing listening.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("melmevan.api.baseUrl", backend.baseUrl.replace(":${backend.port}/", ":$closedPort/"))
        try {
            launch()
            signInAs(newUser())
            waitFor(FriendlyErrorInterceptor.FRIENDLY_MESSAGE)
        } finally {
            // This restores the base URL so that later tests reach the backend again.
            System.setProperty("melmevan.api.baseUrl", backend.baseUrl)
        }
    }
}

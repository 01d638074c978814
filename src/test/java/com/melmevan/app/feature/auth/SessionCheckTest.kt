package com.melmevan.app.feature.auth

import com.melmevan.app.AppTest
import com.melmevan.app.core.data.AppLockStore
import com.melmevan.app.core.di.Wired
import com.melmevan.app.core.di.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The stored flags behind job 1's start route: onboarding, login, passcode/verify or main. */
class SessionCheckTest : AppTest() {

    private fun startState(): AppStartState {
        val vm = SessionCheckViewModel_Factory.newInstance(Wired(context).auth, AppLockStore(context))
        waitUntil { vm.state.value != null }
        return vm.state.value!!
    }

    @Test
    fun startStateFollowsStoredFlags() {
        assertEquals(AppStartState(onboardingSeen = false, loggedIn = false, pinConfigured = false), startState())

        runBlocking { AppLockStore(context).setOnboardingSeen() }
        assertEquals(AppStartState(onboardingSeen = true, loggedIn = false, pinConfigured = false), startState())

        signedIn()
        assertEquals(AppStartState(onboardingSeen = true, loggedIn = true, pinConfigured = false), startState())

        runBlocking { AppLockStore(context).setPin("123456") }
        assertEquals(AppStartState(onboardingSeen = true, loggedIn = true, pinConfigured = true), startState())
    }
}

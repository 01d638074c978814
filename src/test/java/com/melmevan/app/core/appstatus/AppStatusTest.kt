/*
 * Builds AppGateViewModel over the wired Retrofit and gate. It checks how the status action moves
 * as the backend's version and maintenance settings change. Each step forces a refresh and pumps
 * the main looper until checking ends.
 */
package com.melmevan.app.core.appstatus

import com.melmevan.app.AppTest
import com.melmevan.app.core.di.NetworkModule_ProvideAppStatusApiFactory
import com.melmevan.app.core.di.Wired
import com.melmevan.app.core.di.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** api/app-status: the action follows the app's version header and the maintenance switch. */
class AppStatusTest : AppTest() {

    @Test
    fun actionFollowsVersionHeaderAndMaintenance() {
        val wired = Wired(context)
        val vm = AppGateViewModel_Factory.newInstance(
            NetworkModule_ProvideAppStatusApiFactory.provideAppStatusApi(wired.retrofit),
            wired.gate,
            AppStatusStore_Factory.newInstance(context),
        )
        fun check(): String? {
            vm.refresh(force = true)
            waitUntil { !vm.checking.value }
            return vm.status.value?.action
        }

        // With the backend's defaults, the first check gives ACTION_OK.
        assertEquals(AppStatus.ACTION_OK, check())
        backend.config.latestVersion = "1.1"
        // A refresh that is not forced leaves checking false, straight after one that was forced.
        vm.refresh()
        assertFalse(vm.checking.value)
        assertEquals(AppStatus.ACTION_OPTIONAL_UPDATE, check())
        // Raising the minimum version to 1.1 turns the optional update into a forced one.
        backend.config.minVersion = "1.1"
        assertEquals(AppStatus.ACTION_FORCE_UPDATE, check())
        // Maintenance then overrides the version result.
        backend.config.maintenance = true
        assertEquals(AppStatus.ACTION_MAINTENANCE, check())
    }
}

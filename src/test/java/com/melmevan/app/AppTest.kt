package com.melmevan.app

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melmevan.app.core.appstatus.appStatusDataStore
import com.melmevan.app.core.data.appLockDataStore
import com.melmevan.app.core.data.tokenDataStore
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend
import stubs.keystore.AndroidKeyStoreStandIn

/**
 * Runs the app as the host does: the stub backend on a free loopback port, the keystore stand-in,
 * then MainActivity through ActivityScenario, driven with the Compose test rule.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    protected val context: Context get() = ApplicationProvider.getApplicationContext()
    private var scenario: ActivityScenario<MainActivity>? = null

    /** The DataStore files outlive one test in Robolectric's sandbox: each test starts empty. */
    @Before
    fun clearLocalState() = runBlocking<Unit> {
        context.appLockDataStore.edit { it.clear() }
        context.tokenDataStore.edit { it.clear() }
        context.appStatusDataStore.edit { it.clear() }
        backend.config.maintenance = false
        backend.config.announcement = null
        backend.config.minVersion = "1.0"
        backend.config.latestVersion = "1.0"
    }

    @After
    fun closeApp() {
        scenario?.close()
    }

    fun launch() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    fun waitFor(text: String, timeoutMs: Long = 15_000) {
        compose.waitUntil(timeoutMs) {
            compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
        }
    }

    fun click(text: String) {
        waitFor(text)
        compose.onAllNodesWithText(text)[0].performClick()
    }

    fun type(label: String, value: String) {
        waitFor(label)
        compose.onNodeWithText(label).performTextInput(value)
    }

    companion object {
        val backend: StubBackend = StubBackend().start()
        private val users = AtomicInteger()

        init {
            AndroidKeyStoreStandIn.install()
            System.setProperty("melmevan.api.baseUrl", backend.baseUrl)
        }

        /** A new user name for each call, since the backend outlives the test. */
        fun newUser(): String = "user${users.incrementAndGet()}"
    }
}

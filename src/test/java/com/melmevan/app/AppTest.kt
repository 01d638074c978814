package com.melmevan.app

import android.content.Context
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melmevan.app.core.appstatus.appStatusDataStore
import com.melmevan.app.core.data.AppLockStore
import com.melmevan.app.core.data.SecureTokenStore
import com.melmevan.app.core.data.appLockDataStore
import com.melmevan.app.core.data.tokenDataStore
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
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
    /**
     * The v2 rule queues composition coroutines on the test thread, as a device resumes them on the
     * main thread; the v1 rule resumes them on whatever thread woke them (e.g. DataStore's IO thread).
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    val context: Context get() = ApplicationProvider.getApplicationContext()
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

    /** Closes the app and opens it again, as a user does; stored state is kept. */
    fun relaunch() {
        scenario?.close()
        launch()
    }

    /**
     * Registers [username] on the backend and leaves the app as a signed-in user who has seen the
     * onboarding and set no PIN, so that the next launch opens the main screen.
     */
    fun signedIn(username: String = newUser()): String = runBlocking {
        val body = FormBody.Builder().add("fullname", "Test $username").add("username", username)
            .add("password", PASSWORD).add("email", "$username@example.com").add("mobile", "9000000000").build()
        val reply = http.newCall(Request.Builder().url(backend.baseUrl + "api/register").post(body).build())
            .execute().use { it.body!!.string() }
        val tokens = Json.parseToJsonElement(reply).jsonObject
        SecureTokenStore(context).saveTokens(
            tokens["access_token"]!!.jsonPrimitive.content, tokens["refresh_token"]!!.jsonPrimitive.content, 900,
        )
        AppLockStore(context).setOnboardingSeen()
        username
    }

    /**
     * Posts [fields] as a form to the backend's [path] with the signed-in user's access token, as
     * the app would; checks that it succeeded and returns the id of the record saved, where the reply gives one.
     */
    fun post(path: String, vararg fields: Pair<String, Any>): Int? = runBlocking {
        val body = FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v.toString()) } }.build()
        val request = Request.Builder().url(backend.baseUrl + path).post(body)
            .header("Authorization", "Bearer ${SecureTokenStore(context).getAccessToken()}").build()
        val reply = http.newCall(request).execute().use { it.body!!.string() }
        check(reply.contains("\"status\":true")) { reply }
        Json.parseToJsonElement(reply).jsonObject["id"]?.jsonPrimitive?.content?.toInt()
    }

    /** Opens the drawer from the current screen's menu button and taps [entry]. */
    fun openFromDrawer(entry: String) {
        compose.waitUntil(15_000) {
            compose.onAllNodesWithContentDescription("Menu").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onAllNodesWithContentDescription("Menu")[0].performClick()
        click(entry)
    }

    fun waitFor(text: String, timeoutMs: Long = 15_000) {
        compose.waitUntil(timeoutMs) {
            compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
        }
    }

    fun waitGone(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    /** Clicks the first icon described as [description] (Edit, Delete, Back, Previous month). */
    fun clickDescription(description: String) {
        compose.waitUntil(15_000) {
            compose.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onAllNodesWithContentDescription(description)[0].performClick()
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
        private val http = OkHttpClient()
        const val PASSWORD = "secret123"

        init {
            AndroidKeyStoreStandIn.install()
            System.setProperty("melmevan.api.baseUrl", backend.baseUrl)
        }

        /** A new user name for each call, since the backend outlives the test. */
        fun newUser(): String = "user${users.incrementAndGet()}"
    }
}

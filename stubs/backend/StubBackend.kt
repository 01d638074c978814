// Stand-in for the app's backend server, which cannot be had here: a small working replacement on
// the JDK's HttpServer, bound to loopback only. It serves every endpoint the app's Retrofit
// interfaces call (auth with rotating opaque tokens, the app gate, and the finance features), keeps
// real per-user storage in memory and computes its answers from what was stored.
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/** An announcement the app shows once (`announcement` in api/app-status). */
data class Announcement(val id: Int, val title: String, val message: String)

/** Switches of the app gate (maintenance, minimum/latest version, announcement) and token lifetime. */
class StubConfig {
    @Volatile var minVersion: String = "1.0"
    @Volatile var latestVersion: String = "1.0"
    @Volatile var storeUrl: String = "market://details?id=com.melmevan.app"
    @Volatile var maintenance: Boolean = false
    @Volatile var maintenanceUntil: String? = null
    @Volatile var announcement: Announcement? = null
    @Volatile var accessTokenTtlSeconds: Long = 900
}

class StubBackend(port: Int = 0) {
    val config = StubConfig()
    private val requestedPort = port
    private val host: String = InetAddress.getLoopbackAddress().let { if (it is Inet6Address) "[${it.hostAddress}]" else it.hostAddress }
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private val router = Router().apply { authRoutes(); moneyRoutes(); planRoutes(); reportRoutes() }
    private val lock = Any()
    private val ids = AtomicInteger()
    private val refreshCalls = AtomicInteger()
    private val random = SecureRandom()

    internal val users = mutableListOf<User>()
    private class Session(val user: User, var expiresAt: Long)
    private val accessTokens = HashMap<String, Session>()
    private val refreshTokens = HashMap<String, User>()

    val port: Int get() = server?.address?.port ?: requestedPort
    val baseUrl: String get() = "http://$host:$port/"

    /** Number of api/refresh calls served so far. */
    val refreshCount: Int get() = refreshCalls.get()

    fun start(): StubBackend {
        val pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "stub-backend").apply { isDaemon = true } }
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0).apply {
            createContext("/") { exchange -> handle(exchange) }
            setExecutor(pool)
            start()
        }
        executor = pool
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    /** Makes every access token issued so far expired, so the next call answers 401. */
    fun expireAccessTokens() = synchronized(lock) { accessTokens.values.forEach { it.expiresAt = 0 } }

    internal fun nextId(): Int = ids.incrementAndGet()

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            synchronized(lock) { dispatch(exchange) }
        } catch (e: Exception) {
            Reply(500, fail(e.message ?: "Server error."))
        }
        val bytes = toJson(reply.body).toString().toByteArray()
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun dispatch(exchange: HttpExchange): Reply {
        val path = exchange.requestURI.path.trim('/')
        if (path.startsWith("api/") && path != "api/app-status") {
            gateReply(exchange.requestHeaders.getFirst("X-App-Version"))?.let { return it }
        }
        val (route, params) = router.match(exchange.requestMethod, path) ?: return Reply(404, fail("Not found."))
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        val user = if (!route.auth) null else {
            val session = token?.let { accessTokens[it] }
            if (session == null || session.expiresAt < System.currentTimeMillis()) return Reply(401, fail("Unauthorized"))
            session.user
        }
        val body = exchange.requestBody.use { it.readBytes() }.toString(Charsets.UTF_8)
        val call = Call(this, user, token, params, parseForm(body), parseForm(exchange.requestURI.rawQuery.orEmpty()), exchange)
        return try {
            when (val result = route.handler(call)) {
                is Reply -> result
                else -> Reply(200, result)
            }
        } catch (e: Refuse) {
            Reply(e.code, fail(e.message ?: "Request refused."))
        }
    }

    // ── App gate ──────────────────────────────────────────────────────────────

    internal fun appStatus(version: String?): Map<String, Any?> {
        val c = config
        val (action, title, message) = when {
            c.maintenance -> Triple("maintenance", MAINTENANCE_TITLE, maintenanceMessage())
            version != null && compareVersions(version, c.minVersion) < 0 ->
                Triple("force_update", UPDATE_TITLE, "Please update the app to version ${c.minVersion} or later to continue.")
            version != null && compareVersions(version, c.latestVersion) < 0 ->
                Triple("optional_update", "Update Available", "Version ${c.latestVersion} is available.")
            else -> Triple("ok", null, null)
        }
        val announcement = c.announcement?.let { mapOf("id" to it.id, "title" to it.title, "message" to it.message) }
        return mapOf(
            "status" to true,
            "data" to mapOf(
                "action" to action, "title" to title, "message" to message, "store_url" to c.storeUrl,
                "min_version" to c.minVersion, "latest_version" to c.latestVersion,
                "maintenance_until" to c.maintenanceUntil, "announcement" to announcement,
            ),
        )
    }

    private fun maintenanceMessage(): String =
        "We are carrying out scheduled maintenance." + (if (config.maintenanceUntil == null) " Please try again later." else "")

    private fun gateReply(version: String?): Reply? = when {
        config.maintenance -> Reply(503, mapOf(
            "code" to "maintenance", "title" to MAINTENANCE_TITLE, "message" to maintenanceMessage(),
            "maintenance_until" to config.maintenanceUntil,
        ))
        version != null && compareVersions(version, config.minVersion) < 0 -> Reply(426, mapOf(
            "code" to "update_required", "title" to UPDATE_TITLE,
            "message" to "This version is no longer supported. Please update to ${config.minVersion} or later.",
            "store_url" to config.storeUrl,
        ))
        else -> null
    }

    // ── Auth ──────────────────────────────────────────────────────────────────

    private fun newToken(): String = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    internal fun issueTokens(user: User, message: String): Map<String, Any?> {
        val access = newToken()
        val refresh = newToken()
        accessTokens[access] = Session(user, System.currentTimeMillis() + config.accessTokenTtlSeconds * 1000)
        refreshTokens[refresh] = user
        return mapOf(
            "status" to true, "access_token" to access, "refresh_token" to refresh,
            "expires_in" to config.accessTokenTtlSeconds, "message" to message,
        )
    }

    /**
     * Issues new tokens for a refresh token, which itself stays valid until logout: the app's
     * biometric vault keeps the refresh token it was given at enrolment. Null when it is unknown.
     */
    internal fun rotate(refreshToken: String?): Map<String, Any?>? {
        refreshCalls.incrementAndGet()
        val user = refreshToken?.let { refreshTokens[it] } ?: return null
        return issueTokens(user, "Session refreshed.")
    }

    internal fun revoke(user: User, refreshToken: String?, accessToken: String?) {
        if (refreshToken != null && refreshTokens[refreshToken] === user) refreshTokens.remove(refreshToken)
        accessToken?.let { accessTokens.remove(it) }
    }

    private companion object {
        const val MAINTENANCE_TITLE = "Under Maintenance"
        const val UPDATE_TITLE = "Update Required"
    }
}

/** Compares dotted version strings numerically ("1.10" > "1.9"; missing parts count as 0). */
internal fun compareVersions(a: String, b: String): Int {
    val x = a.split('.').map { part -> part.filter(Char::isDigit).toIntOrNull() ?: 0 }
    val y = b.split('.').map { part -> part.filter(Char::isDigit).toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(x.size, y.size)) {
        val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
        if (c != 0) return c
    }
    return 0
}

internal fun parseForm(text: String): Map<String, List<String>> =
    text.split('&').filter { it.isNotEmpty() }.map { pair ->
        val key = pair.substringBefore('=')
        val value = if ('=' in pair) pair.substringAfter('=') else ""
        URLDecoder.decode(key, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
    }.groupBy({ it.first }, { it.second })

internal class Reply(val code: Int, val body: Any?)

internal fun fail(message: String) = mapOf("status" to false, "message" to message)
internal fun ok(data: Any?) = mapOf("status" to true, "data" to data)
internal fun done(message: String) = mapOf("status" to true, "message" to message)
internal fun saved(message: String, id: Int) = mapOf("status" to true, "message" to message, "id" to id)

/** One request as the handlers see it: the signed-in user, path parameters, form and query fields. */
internal class Call(
    val backend: StubBackend,
    private val user: User?,
    val token: String?,
    private val params: Map<String, String>,
    val form: Map<String, List<String>>,
    private val query: Map<String, List<String>>,
    val exchange: HttpExchange,
) {
    val me: User get() = user!!
    val pathId: Int get() = params.values.first().toIntOrNull() ?: refuse("Not found.", 404)
    fun nextId() = backend.nextId()

    /** A trimmed form (or query) value; blank counts as absent. */
    fun str(key: String): String? = (form[key] ?: query[key])?.firstOrNull()?.trim()?.ifEmpty { null }
    fun num(key: String): Double? = str(key)?.replace(",", "")?.toDoubleOrNull()
    fun int(key: String): Int? = str(key)?.let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() }
    fun money(key: String): Double = num(key) ?: 0.0
    fun need(key: String, label: String, code: Int = 200): String = str(key) ?: refuse("$label is required.", code)
    fun pick(list: List<Row>, key: String, label: String): Int =
        int(key)?.takeIf { id -> list.any { it.id == id } } ?: refuse("Please select $label.")
}

internal class Route(val method: String, val parts: List<String>, val auth: Boolean, val handler: (Call) -> Any?)

/** Matches "METHOD a/b/{id}" patterns segment by segment. */
internal class Router {
    private val routes = mutableListOf<Route>()

    fun get(pattern: String, auth: Boolean = true, handler: Call.() -> Any?) = add("GET", pattern, auth, handler)
    fun post(pattern: String, auth: Boolean = true, handler: Call.() -> Any?) = add("POST", pattern, auth, handler)
    fun delete(pattern: String, handler: Call.() -> Any?) = add("DELETE", pattern, true, handler)

    private fun add(method: String, pattern: String, auth: Boolean, handler: Call.() -> Any?) {
        routes += Route(method, pattern.split('/'), auth, handler)
    }

    fun match(method: String, path: String): Pair<Route, Map<String, String>>? {
        val segments = path.split('/')
        for (route in routes) {
            if (route.method != method || route.parts.size != segments.size) continue
            val params = mutableMapOf<String, String>()
            val matches = route.parts.indices.all { i ->
                val part = route.parts[i]
                if (part.startsWith("{")) { params[part.trim('{', '}')] = segments[i]; true } else part == segments[i]
            }
            if (matches) return route to params
        }
        return null
    }
}

private fun Router.authRoutes() {
    get("api/app-status", auth = false) { backend.appStatus(exchange.requestHeaders.getFirst("X-App-Version")) }

    post("api/login", auth = false) {
        val username = str("username")
        val password = form["password"]?.firstOrNull()?.ifEmpty { null }
        if (username == null || password == null) refuse("Username and password are required.", 400)
        val user = backend.users.firstOrNull { it.username.equals(username, ignoreCase = true) && it.password == password }
            ?: refuse("Invalid username or password.", 401)
        backend.issueTokens(user, "Signed in.")
    }

    post("api/register", auth = false) {
        val fullname = need("fullname", "Full name", 400)
        val username = need("username", "Username", 400)
        val password = form["password"]?.firstOrNull()?.ifEmpty { null } ?: refuse("Password is required.", 400)
        val email = need("email", "Email", 400)
        val mobile = need("mobile", "Mobile", 400)
        if (backend.users.any { it.username.equals(username, ignoreCase = true) }) refuse("Username is already taken.", 400)
        val user = User(fullname, username, password, email, mobile)
        backend.users += user
        backend.issueTokens(user, "Account created.")
    }

    post("api/refresh", auth = false) {
        backend.rotate(str("refresh_token")) ?: fail("Invalid refresh token.")
    }

    get("api/me") {
        ok(mapOf("fullname" to me.fullname, "username" to me.username, "email" to me.email, "role" to "User"))
    }

    post("api/logout") {
        backend.revoke(me, str("refresh_token"), token)
        done("Signed out.")
    }
}

fun main(args: Array<String>) {
    val backend = StubBackend(args.firstOrNull()?.toIntOrNull() ?: 8080).start()
    println("Stub backend listening on ${backend.baseUrl}")
    Thread.currentThread().join()
}

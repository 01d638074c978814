package com.melmevan.app.core.network

/**
 * The backend's base URL, the one setting read by NetworkModule and by TokenAuthenticator's refresh
 * client: the system property `melmevan.api.baseUrl`, else the stub backend on this machine's loopback.
 */
object ApiConfig {
    val baseUrl: String
        get() = System.getProperty("melmevan.api.baseUrl") ?: "http://127.0.0.1:8080/"
}

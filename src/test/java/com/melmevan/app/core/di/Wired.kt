/*
 * Assembles the app's network stack from the generated factories, so tests call the real
 * interceptors without the app's DI graph. The gate, token store and Json instance are shared: the
 * gate interceptor writes gate, and AuthInterceptor and TokenAuthenticator read and update tokens.
 * waitUntil pumps the main looper for view-model tests.
 */
package com.melmevan.app.core.di

import android.content.Context
import com.melmevan.app.core.appstatus.AppGateInterceptor_Factory
import com.melmevan.app.core.appstatus.AppGateState
import com.melmevan.app.core.appstatus.AppGateState_Factory
import com.melmevan.app.core.data.SecureTokenStore
import com.melmevan.app.core.network.AuthInterceptor
import com.melmevan.app.core.network.DeviceHeaderInterceptor_Factory
import com.melmevan.app.core.network.FriendlyErrorInterceptor_Factory
import com.melmevan.app.core.network.TokenAuthenticator_Factory
import com.melmevan.app.feature.auth.AuthRepository_Factory
import org.robolectric.shadows.ShadowLooper

/** The app's network objects as the checked-in factories build them, against ApiConfig's base URL. */
class Wired(context: Context) {
    val gate: AppGateState = AppGateState_Factory.newInstance()
    val tokens = SecureTokenStore(context)
    /**
     * The same Json instance serves the gate interceptor and Retrofit's converter.
     */
    private val json = NetworkModule_ProvideJsonFactory.provideJson()
    /**
     * AuthInterceptor and TokenAuthenticator share tokens. A refreshed token saved by one is
     * therefore the one the other attaches.
     */
    val retrofit = NetworkModule_ProvideRetrofitFactory.provideRetrofit(
        NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(
            FriendlyErrorInterceptor_Factory.newInstance(),
            DeviceHeaderInterceptor_Factory.newInstance(context),
            AppGateInterceptor_Factory.newInstance(gate, json),
            AuthInterceptor(tokens),
            TokenAuthenticator_Factory.newInstance(tokens),
        ),
        json,
    )
    val auth = AuthRepository_Factory.newInstance(NetworkModule_ProvideAuthApiFactory.provideAuthApi(retrofit), tokens)
}

/** Runs the main looper until [condition] holds: view models resume on the main thread. */
fun waitUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
    // The condition is checked before the deadline, so one that already holds returns at once.
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "Condition not met within $timeoutMs ms" }
        // Pending main-thread tasks run here, letting view-model coroutines resumed on Main make
        // progress.
        ShadowLooper.idleMainLooper()
        Thread.sleep(10)
    }
}

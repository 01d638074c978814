package com.melmevan.app.core.appstatus

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The one store that shares the app's blocking/announcement status across the whole app.
 *
 * [AppGateInterceptor] writes here when it reads a blocking response body.
 * It is a Hilt singleton, so the interceptor and the UI point at the same instance.
 */
@Singleton
class AppGateState @Inject constructor() {

    private val _status = MutableStateFlow<AppStatus?>(null)
    val status: StateFlow<AppStatus?> = _status.asStateFlow()

    /** Overwrites with the latest server status. */
    fun update(status: AppStatus) {
        _status.value = status
    }

    /**
     * Called when a blocking response body arrives.
     * Only the `maintenance` / `update_required` codes take effect; any other code is ignored.
     */
    fun block(error: AppGateError) {
        // The server code update_required becomes the blocked value force_update; any other code,
        // null included, leaves the status untouched.
        val blocked = when (error.code) {
            "maintenance" -> AppStatus.ACTION_MAINTENANCE
            "update_required" -> AppStatus.ACTION_FORCE_UPDATE
            else -> return
        }

        // With no earlier status, blocking starts from a default AppStatus.
        val current = _status.value ?: AppStatus()
        // storeUrl keeps the previous value when the error omits it, but the other block fields
        // are overwritten, even with null.
        _status.value = current.copy(
            action = blocked,
            title = error.title,
            message = error.message,
            storeUrl = error.storeUrl ?: _status.value?.storeUrl,
            maintenanceUntil = error.maintenanceUntil,
        )
    }
}

package com.melmevan.app.core.appstatus

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Exposes the [AppGateState] status snapshot and re-fetches it from the backend
 * on request.
 *
 * It also owns a piece of *transient* (per-process) UI state: whether the
 * optional-update nudge was dismissed. The "already seen" bookkeeping for
 * announcements lives in [AppStatusStore], not here.
 */
@HiltViewModel
class AppGateViewModel @Inject constructor(
    private val api: AppStatusApi,
    private val state: AppGateState,
    private val store: AppStatusStore,
) : ViewModel() {

    val status: StateFlow<AppStatus?> = state.status

    /** Id of the last announcement marked as seen. */
    val lastSeenAnnouncementId: StateFlow<Int?> =
        store.lastSeenAnnouncementId.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Kept only in this ViewModel, so it resets to false with each new instance.
     */
    private val _optionalUpdateDismissed = MutableStateFlow(false)
    val optionalUpdateDismissed: StateFlow<Boolean> = _optionalUpdateDismissed.asStateFlow()

    private val _checking = MutableStateFlow(false)
    val checking: StateFlow<Boolean> = _checking.asStateFlow()

    private var lastCheckAt = 0L

    /** Re-check the backend. Skipped if a check is in flight or one ran very recently. */
    fun refresh(force: Boolean = false) {
        val now = SystemClock.elapsedRealtime()
        // A check in flight blocks even a forced refresh.
        if (_checking.value) return
        // Zero means no check has run yet, so the first call is never throttled. Example: last
        // check at 10,000 ms and a call at 35,000 ms gives 25,000 < 30,000, so it is skipped
        // unless forced.
        if (!force && lastCheckAt != 0L && now - lastCheckAt < THROTTLE_MS) return
        // The time is recorded before the request, so a failed check still starts the throttle
        // window.
        lastCheckAt = now

        _checking.value = true
        viewModelScope.launch {
            // A thrown exception becomes null and counts as an unsuccessful response.
            val response = runCatching { api.status() }.getOrNull()
            if (response != null && response.status) {
                response.data?.let { state.update(it) }
            }
            // Any failure leaves the last known state untouched.
            _checking.value = false
        }
    }

    fun dismissOptionalUpdate() {
        _optionalUpdateDismissed.value = true
    }

    /** Record an announcement as seen. */
    fun markAnnouncementSeen(id: Int) {
        viewModelScope.launch {
            store.markAnnouncementSeen(id)
        }
    }

    private companion object {
        const val THROTTLE_MS = 30_000L
    }
}

package com.melmevan.app.core.appstatus

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 앱 차단/공지 상태를 앱 전역에 공유하는 단일 저장소.
 *
 * [AppGateInterceptor] 가 차단 응답 본문을 해석하면 여기에 쓴다.
 * 인터셉터와 UI가 같은 인스턴스를 가리키도록 Hilt 싱글톤으로 등록한다.
 */
@Singleton
class AppGateState @Inject constructor() {

    private val _status = MutableStateFlow<AppStatus?>(null)
    val status: StateFlow<AppStatus?> = _status.asStateFlow()

    /** 최신 서버 상태로 덮어쓴다. */
    fun update(status: AppStatus) {
        _status.value = status
    }

    /**
     * 차단 응답 본문을 받았을 때 호출한다.
     * `maintenance` / `update_required` 코드만 반영하고, 나머지 코드는 무시한다.
     */
    fun block(error: AppGateError) {
        // The server code update_required becomes the blocked value force_update; any other code,
        // null included, leaves the status untouched.
        val blocked = when (error.code) {
            "maintenance" -> "maintenance"
            "update_required" -> "force_update"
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

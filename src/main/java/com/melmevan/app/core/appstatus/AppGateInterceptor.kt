package com.melmevan.app.core.appstatus

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp 응답을 훔쳐보며 503 / 426 응답 본문을 [AppGateError] 로 해석해 [AppGateState] 에 전달한다.
 *
 * 연결 자체를 못한 경우(`IOException`)는 여기서 아무 상태도 건드리지 않는다 —
 * 서버가 거부 응답을 준 경우에만 차단 상태가 바뀐다.
 */
@Singleton
class AppGateInterceptor @Inject constructor(
    private val state: AppGateState,
    private val json: Json,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // Only 503 and 426 can carry a gate body; every other response passes through untouched.
        if (response.code != 503 && response.code != 426) return response

        // 원래 응답 본문을 소비하면 이후 읽을 수 없으므로,
        // peekBody 로 복사본을 떠서 읽고 원본은 그대로 돌려준다.
        val error = runCatching {
            // A body over 64 KiB arrives cut off and fails to decode; runCatching then gives null
            // and the state stays unchanged.
            val body = response.peekBody(64 * 1024).string()
            json.decodeFromString<AppGateError>(body)
        }.getOrNull()

        if (error != null) state.block(error)
        return response
    }
}

package com.melmevan.app.core.appstatus

import com.melmevan.app.core.network.ApiResponse
import retrofit2.http.GET

/** Maintenance mode + minimum-version gate + in-app announcements. */
interface AppStatusApi {
    /**
     * With no leading slash, this path resolves under the Retrofit base URL's own path.
     */
    @GET("api/app-status")
    suspend fun status(): ApiResponse<AppStatus>
}

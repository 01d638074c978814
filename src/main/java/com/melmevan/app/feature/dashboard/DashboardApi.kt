/*
 * Retrofit endpoint that fetches the dashboard payload with a GET to api/dashboard, wrapped in
 * ApiResponse.
 */
package com.melmevan.app.feature.dashboard

import com.melmevan.app.core.network.ApiResponse
import com.melmevan.app.core.network.DashboardData
import retrofit2.http.GET

interface DashboardApi {
    @GET("api/dashboard")
    suspend fun getDashboard(): ApiResponse<DashboardData>
}

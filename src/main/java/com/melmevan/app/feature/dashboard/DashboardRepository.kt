/*
 * Turns the API's status-flagged response into a Kotlin Result, so callers get either the
 * dashboard data or a single failure that carries the server message or the thrown exception.
 */
package com.melmevan.app.feature.dashboard

import com.melmevan.app.core.network.DashboardData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DashboardRepository @Inject constructor(
    private val dashboardApi: DashboardApi,
) {
    suspend fun getDashboard(): Result<DashboardData> {
        return try {
            val response = dashboardApi.getDashboard()
            val data = response.data
            // A true status with null data still counts as a failure.
            if (response.status && data != null) {
                Result.success(data)
            } else {
                Result.failure(Exception(response.message ?: "Unable to load dashboard."))
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }
}

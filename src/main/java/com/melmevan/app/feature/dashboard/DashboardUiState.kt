/*
 * Immutable snapshot of the dashboard screen: loading flag, loaded data and error text.
 */
package com.melmevan.app.feature.dashboard

import com.melmevan.app.core.network.DashboardData

data class DashboardUiState(
    val isLoading: Boolean = false,
    val data: DashboardData? = null,
    val errorMessage: String? = null,
)

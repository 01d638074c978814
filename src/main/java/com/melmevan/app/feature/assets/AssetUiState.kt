/*
 * Groups a loading flag, an optional portfolio and optional error text as screen state.
 */
package com.melmevan.app.feature.assets

data class AssetUiState(
    val isLoading: Boolean = false,
    val portfolio: AssetPortfolio? = null,
    val errorMessage: String? = null
)

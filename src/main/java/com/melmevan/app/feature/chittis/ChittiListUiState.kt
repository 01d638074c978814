/*
 * Snapshot of the chitti list screen: loading flag, items, summary and optional error.
 */
package com.melmevan.app.feature.chittis

data class ChittiListUiState(
    val isLoading: Boolean = false,
    val chittis: List<Chitti> = emptyList(),
    val summary: ChittiSummary = ChittiSummary(),
    val errorMessage: String? = null
)

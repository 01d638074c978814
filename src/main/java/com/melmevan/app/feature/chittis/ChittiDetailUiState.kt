/*
 * Detail-screen state whose defaults mean idle, no data, no error and not deleted.
 */
package com.melmevan.app.feature.chittis

data class ChittiDetailUiState(
    val isLoading: Boolean = false,
    val detail: ChittiDetail? = null,
    val errorMessage: String? = null,
    val deleted: Boolean = false,
)

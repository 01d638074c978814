/*
 * Form state for adding or editing a chitti, keeping numeric inputs as raw text plus flags for
 * loading, saving, errors and success.
 */
package com.melmevan.app.feature.chittis

data class AddChittiUiState(
    val isEditMode: Boolean = false,
    val chittiName: String = "",
    val chittiValue: String = "",
    val groupCount: String = "",
    val startDate: String = "",
    val noOfMonths: String = "",
    val completed: Boolean = false,
    val isLoadingChitti: Boolean = false,
    val isSaving: Boolean = false,
    val errorMessage: String? = null,
    val saveSucceeded: Boolean = false,
)

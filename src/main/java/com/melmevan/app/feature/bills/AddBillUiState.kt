/*
 * Immutable snapshot of the add or edit bill form: field values as text, loading and saving flags,
 * and an error or success outcome. It starts with options loading and frequency set to Monthly.
 */
package com.melmevan.app.feature.bills

/**
 * Amount and dates are held as raw strings and default to empty.
 */
data class AddBillUiState(
    val isEditMode: Boolean = false,
    val billTypeOptions: List<BillType> = emptyList(),
    val selectedBillType: BillType? = null,
    val billName: String = "",
    val providerName: String = "",
    val serviceNo: String = "",
    val frequency: String = "Monthly",
    val billingDate: String = "",
    val dueDate: String = "",
    val amount: String = "",
    val remarks: String = "",

    val isLoadingOptions: Boolean = true,
    val isLoadingBill: Boolean = false,
    val isSaving: Boolean = false,

    val errorMessage: String? = null,
    val saveSucceeded: Boolean = false,
)

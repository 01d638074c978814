/*
 * Immutable form state for adding or editing a bank account, covering the chosen bank, the entered
 * account fields and the loading, saving and error flags.
 */
package com.melmevan.app.feature.banks

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class AddBankUiState(
    val isEditMode: Boolean = false,
    val bankOptions: List<BankMasterEntry> = emptyList(),
    val selectedBank: BankMasterEntry? = null,
    val accountName: String = "",
    val accountNumber: String = "",
    val accountType: String = "Savings",
    val ifscCode: String = "",
    val branchName: String = "",
    val openingBalance: String = "",
    val currentBalance: String = "",
    val minimumBalance: String = "",
    val openingDate: String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()),
    val remarks: String = "",
    val isLoadingBankOptions: Boolean = true,
    val isLoadingBank: Boolean = false,
    val isSaving: Boolean = false,
    val errorMessage: String? = null,
    val saveSucceeded: Boolean = false,
)

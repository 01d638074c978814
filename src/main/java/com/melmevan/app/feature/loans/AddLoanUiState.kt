/*
 * Immutable snapshot of the add or edit loan form, holding every amount, rate and date as raw text
 * alongside loading, saving, error and success flags.
 */
package com.melmevan.app.feature.loans

/**
 * The defaults describe a blank form in add mode that is still waiting for its loan type options.
 */
data class AddLoanUiState(
    val isEditMode: Boolean = false,
    val loanTypeOptions: List<LoanType> = emptyList(),
    val selectedLoanType: LoanType? = null,
    val loanName: String = "",
    val lenderName: String = "",
    val principalAmount: String = "",
    val outstandingAmount: String = "",
    val interestRate: String = "",
    val emiAmount: String = "",
    val tenureMonths: String = "",
    val startDate: String = "",
    val remarks: String = "",
    val isLoadingOptions: Boolean = true,
    val isLoadingLoan: Boolean = false,
    val isSaving: Boolean = false,
    val errorMessage: String? = null,
    val saveSucceeded: Boolean = false,
)

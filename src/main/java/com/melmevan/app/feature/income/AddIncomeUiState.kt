/*
 * Holds immutable form state for adding or editing an income entry, alongside loading, saving and
 * error flags.
 */
package com.melmevan.app.feature.income

import com.melmevan.app.feature.banks.BankAccount

/**
 * Amount and date stay raw strings, and a fresh default state has isLoadingOptions true and every
 * other flag false.
 */
data class AddIncomeUiState(
    val isEditMode: Boolean = false,
    val bankOptions: List<BankAccount> = emptyList(),
    val categoryOptions: List<IncomeCategory> = emptyList(),
    val selectedBank: BankAccount? = null,
    val selectedCategory: IncomeCategory? = null,
    val incomeDate: String = "",
    val amount: String = "",
    val source: String = "",
    val remarks: String = "",

    val isLoadingOptions: Boolean = true,
    val isLoadingIncome: Boolean = false,
    val isSaving: Boolean = false,
    val errorMessage: String? = null,
    val saveSucceeded: Boolean = false
)

/*
 * Holds, as one immutable value, the whole state of a form for adding or editing an asset: the
 * chosen kind and insurance type, every entered field as raw text, and flags for loading, saving,
 * errors and a finished save. As a data class, each new state comes from copy, and states with
 * equal fields compare equal.
 */
package com.melmevan.app.feature.assets

/**
 * The defaults describe a fresh add form, with nothing chosen, every text field empty and
 * isLoadingOptions true, so options start out loading. Amounts, rates and dates are kept as
 * strings, and this class does no parsing or validation of them.
 */
data class AddAssetUiState(
    val isEditMode: Boolean = false,
    val kind: AssetKind? = null,
    val insuranceTypeOptions: List<AssetType> = emptyList(),
    val selectedInsuranceType: AssetType? = null,
    val name: String = "",
    val provider: String = "",
    val accountNo: String = "",
    val goldType: String = "",
    val purity: String = "",
    val startDate: String = "",
    val maturityDate: String = "",
    val weight: String = "",
    val purchaseRate: String = "",
    val purchaseValue: String = "",
    val currentRate: String = "",
    val currentValue: String = "",
    val interestRate: String = "",
    val tenure: String = "",
    val maturityAmount: String = "",
    val autoRenew: Boolean = false,
    val policyHolder: String = "",
    val nomineeName: String = "",
    val nomineeRelationship: String = "",
    val coverageAmount: String = "",
    val policyTerm: String = "",
    val premiumAmount: String = "",
    val investedAmount: String = "",
    val expectedReturn: String = "",
    val insurancePlanType: String = "",
    val remarks: String = "",
    val isLoadingOptions: Boolean = true,
    val isLoadingAsset: Boolean = false,
    val isSaving: Boolean = false,
    val errorMessage: String? = null,
    val saveSucceeded: Boolean = false,
)

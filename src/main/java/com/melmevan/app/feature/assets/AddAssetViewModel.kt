/*
 * Backs an add-or-edit form for gold, fixed-deposit and insurance assets. Route arguments from
 * SavedStateHandle decide the edit mode and the starting asset kind. The init block first loads
 * the insurance type options, then loads any asset being edited into the single AddAssetUiState
 * flow. The field handlers copy user input into that state as raw strings. save() validates the
 * snapshot and passes it to the repository call that matches the current kind.
 */
package com.melmevan.app.feature.assets

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AddAssetViewModel @Inject constructor(
    private val repository: AssetRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A missing or non-positive id means add mode: an assetId of 0 or -1 becomes null, so
     * isEditMode is false and nothing is loaded.
     */
    private val assetId: Int? =
        savedStateHandle.get<Int>("assetId")
            ?.takeIf { it > 0 }
    /**
     * Read only to derive the initial kind; it is not consulted again after construction.
     */
    private val initialType: String? =
        savedStateHandle.get<String>("assetType")

    /**
     * The state starts with the kind chosen from the route, e.g. "Term Insurance" gives INSURANCE
     * and "Stock" gives null, which leaves the user to pick a kind.
     */
    private val _uiState = MutableStateFlow(
        AddAssetUiState(
            isEditMode = assetId != null,
            kind = kindFor(initialType)
        )
    )
    val uiState: StateFlow<AddAssetUiState> = _uiState.asStateFlow()

    init {
        // Load the portfolio lookups first so insurance type options are available,
        // then load the asset being edited (if any).
        viewModelScope.launch {
            // Only asset types in the "Protection" category become insurance options; every other
            // portfolio type is dropped here.
            repository.getPortfolio()
                .onSuccess { portfolio ->
                    val insuranceTypes = portfolio.assetTypes
                        .filter { it.assetCategory == "Protection" }
                    _uiState.value = _uiState.value.copy(
                        insuranceTypeOptions = insuranceTypes,
                        isLoadingOptions = false
                    )
                }
                .onFailure {
                    // A failed lookup still clears the loading flag and does not stop the edit
                    // load below, so the form can be filled while the insurance options stay
                    // empty.
                    _uiState.value = _uiState.value.copy(
                        isLoadingOptions = false,
                        errorMessage = it.message
                    )
                }

            // This runs in the same coroutine after getPortfolio has finished, so the insurance
            // options are already in state when loadExisting matches the saved type id against
            // them.
            if (assetId != null) {
                loadExisting(assetId)
            }
        }
    }

    /**
     * Matching is exact and case-sensitive; three insurance route names fold into one INSURANCE
     * kind, and the specific type is kept separately as selectedInsuranceType.
     */
    private fun kindFor(assetType: String?): AssetKind? = when (assetType) {
        "Gold" -> AssetKind.GOLD
        "FD" -> AssetKind.FD
        "Life Insurance", "Term Insurance", "Health Insurance" -> AssetKind.INSURANCE
        else -> null
    }

    /**
     * Picks the repository call from the kind in state, so a record is read with the endpoint that
     * matches the route type it was opened with.
     */
    private suspend fun loadExisting(id: Int) {
        _uiState.value = _uiState.value.copy(isLoadingAsset = true)
        when (_uiState.value.kind) {
            AssetKind.GOLD, AssetKind.FD -> {
                repository.getInvestment(id)
                    .onSuccess { investment ->
                        val s = _uiState.value
                        val asset = investment.asset
                        val d = investment.details
                        _uiState.value = s.copy(
                            name = asset.assetName,
                            provider = d?.provider ?: asset.institutionName ?: "",
                            goldType = d?.goldType ?: "",
                            purity = d?.purity ?: "",
                            weight = d?.weight?.toString() ?: "",
                            purchaseRate = d?.purchaseRate?.toString() ?: "",
                            purchaseValue = (d?.purchaseValue ?: d?.depositAmount)?.toString() ?: "",
                            currentRate = d?.currentRate?.toString() ?: "",
                            currentValue = d?.currentValue?.toString() ?: "",
                            startDate = d?.purchaseDate ?: d?.depositDate ?: "",
                            interestRate = d?.interestRate?.toString() ?: "",
                            tenure = d?.tenure?.toString() ?: "",
                            maturityDate = d?.maturityDate ?: "",
                            maturityAmount = d?.maturityAmount?.toString() ?: "",
                            autoRenew = d?.autoRenew == 1,
                            remarks = d?.remarks ?: "",
                            isLoadingAsset = false
                        )
                    }
                    .onFailure {
                        _uiState.value = _uiState.value.copy(isLoadingAsset = false, errorMessage = it.message)
                    }
            }
            AssetKind.INSURANCE -> {
                // The result is destructured into the base asset and its nullable insurance
                // details.
                repository.getInsurance(id)
                    .onSuccess { (asset, insurance) ->
                        val s = _uiState.value
                        _uiState.value = s.copy(
                            selectedInsuranceType = s.insuranceTypeOptions
                                .firstOrNull { it.id == asset.assetTypeId },
                            name = asset.assetName,
                            provider = asset.institutionName ?: "",
                            accountNo = asset.accountNo ?: "",
                            startDate = asset.startDate ?: "",
                            maturityDate = asset.maturityDate ?: "",
                            nomineeName = asset.nominee ?: insurance?.nomineeName ?: "",
                            remarks = asset.remarks ?: "",
                            insurancePlanType = insurance?.insurancePlanType ?: "",
                            policyHolder = insurance?.policyHolder ?: "",
                            nomineeRelationship = insurance?.nomineeRelationship ?: "",
                            coverageAmount = insurance?.coverageAmount?.toString() ?: "",
                            policyTerm = insurance?.policyTerm?.toString() ?: "",
                            premiumAmount = insurance?.premiumAmount?.toString() ?: "",
                            investedAmount = insurance?.investedAmount?.toString() ?: "",
                            currentValue = insurance?.currentValue?.toString() ?: "",
                            expectedReturn = insurance?.expectedReturn?.toString() ?: "",
                            maturityAmount = insurance?.maturityAmount?.toString() ?: "",
                            isLoadingAsset = false
                        )
                    }
                    .onFailure {
                        _uiState.value = _uiState.value.copy(isLoadingAsset = false, errorMessage = it.message)
                    }
            }
            // Reached when the route type was missing or unknown; isLoadingAsset is cleared so the
            // form does not stay stuck loading.
            null -> _uiState.value = _uiState.value.copy(
                isLoadingAsset = false,
                errorMessage = "Unsupported asset type."
            )
        }
    }

    /**
     * Only the kind changes; values typed under another kind stay in state. save() sends only the
     * fields that the new kind's repository call takes.
     */
    fun onKindSelected(kind: AssetKind) {
        _uiState.value = _uiState.value.copy(kind = kind)
    }

    fun onInsuranceTypeSelected(type: AssetType) {
        _uiState.value = _uiState.value.copy(selectedInsuranceType = type)
    }

    /**
     * Each handler replaces the whole state with a copy that has one field changed. Numbers are
     * stored as typed text, and parsing is left to the repository on save.
     */
    fun onNameChange(v: String) { _uiState.value = _uiState.value.copy(name = v) }
    fun onProviderChange(v: String) { _uiState.value = _uiState.value.copy(provider = v) }
    fun onAccountNoChange(v: String) { _uiState.value = _uiState.value.copy(accountNo = v) }
    fun onGoldTypeChange(v: String) { _uiState.value = _uiState.value.copy(goldType = v) }
    fun onPurityChange(v: String) { _uiState.value = _uiState.value.copy(purity = v) }
    fun onStartDateChange(v: String) { _uiState.value = _uiState.value.copy(startDate = v) }
    fun onMaturityDateChange(v: String) { _uiState.value = _uiState.value.copy(maturityDate = v) }
    fun onWeightChange(v: String) { _uiState.value = _uiState.value.copy(weight = v) }
    fun onPurchaseRateChange(v: String) { _uiState.value = _uiState.value.copy(purchaseRate = v) }
    fun onPurchaseValueChange(v: String) { _uiState.value = _uiState.value.copy(purchaseValue = v) }
    fun onCurrentRateChange(v: String) { _uiState.value = _uiState.value.copy(currentRate = v) }
    fun onCurrentValueChange(v: String) { _uiState.value = _uiState.value.copy(currentValue = v) }
    fun onInterestRateChange(v: String) { _uiState.value = _uiState.value.copy(interestRate = v) }
    fun onTenureChange(v: String) { _uiState.value = _uiState.value.copy(tenure = v) }
    fun onMaturityAmountChange(v: String) { _uiState.value = _uiState.value.copy(maturityAmount = v) }
    fun onAutoRenewChange(v: Boolean) { _uiState.value = _uiState.value.copy(autoRenew = v) }
    fun onNomineeNameChange(v: String) { _uiState.value = _uiState.value.copy(nomineeName = v) }
    fun onRemarksChange(v: String) { _uiState.value = _uiState.value.copy(remarks = v) }
    fun onInsurancePlanTypeChange(v: String) { _uiState.value = _uiState.value.copy(insurancePlanType = v) }
    fun onPolicyHolderChange(v: String) { _uiState.value = _uiState.value.copy(policyHolder = v) }
    fun onNomineeRelationshipChange(v: String) {
        _uiState.value = _uiState.value.copy(nomineeRelationship = v)
    }
    fun onCoverageAmountChange(v: String) { _uiState.value = _uiState.value.copy(coverageAmount = v) }
    fun onPolicyTermChange(v: String) { _uiState.value = _uiState.value.copy(policyTerm = v) }
    fun onPremiumAmountChange(v: String) { _uiState.value = _uiState.value.copy(premiumAmount = v) }
    fun onInvestedAmountChange(v: String) { _uiState.value = _uiState.value.copy(investedAmount = v) }
    fun onExpectedReturnChange(v: String) { _uiState.value = _uiState.value.copy(expectedReturn = v) }

    /**
     * Works from the snapshot s taken here, so every repository argument reflects the form as it
     * was when save was pressed.
     */
    fun save() {
        val s = _uiState.value
        // A name is required only for gold and FD; an insurance asset may be saved with a blank
        // name.
        if (s.name.isBlank() && s.kind != AssetKind.INSURANCE) {
            _uiState.value = s.copy(errorMessage = "Please enter a name.")
            return
        }
        // Clears any earlier error and marks saving before the coroutine starts, so the UI can
        // block repeated taps.
        _uiState.value = s.copy(isSaving = true, errorMessage = null)
        viewModelScope.launch {
            val result = when (s.kind) {
                // Blank numeric fields are sent as "0" and blank optional text as null, e.g.
                // weight "" becomes "0" and goldType "  " becomes null. Dates are checked for
                // blankness but not trimmed.
                AssetKind.GOLD -> repository.saveGold(
                    assetId = assetId,
                    name = s.name.trim(),
                    goldType = s.goldType.trim().takeIf { it.isNotBlank() },
                    provider = s.provider.trim().takeIf { it.isNotBlank() },
                    purchaseDate = s.startDate.takeIf { it.isNotBlank() },
                    purity = s.purity.trim().takeIf { it.isNotBlank() },
                    weight = s.weight.ifBlank { "0" },
                    purchaseRate = s.purchaseRate.ifBlank { "0" },
                    purchaseValue = s.purchaseValue.ifBlank { "0" },
                    currentRate = s.currentRate.ifBlank { "0" },
                    currentValue = s.currentValue.ifBlank { "0" },
                    remarks = s.remarks.trim().takeIf { it.isNotBlank() }
                )
                // The FD call reuses shared fields: name is sent as the FD number, provider as the
                // bank name and purchaseValue as the deposit amount.
                AssetKind.FD -> repository.saveFd(
                    assetId = assetId,
                    fdNumber = s.name.trim(),
                    bankName = s.provider.trim().takeIf { it.isNotBlank() },
                    depositDate = s.startDate.takeIf { it.isNotBlank() },
                    depositAmount = s.purchaseValue.ifBlank { "0" },
                    interestRate = s.interestRate.ifBlank { "0" },
                    tenure = s.tenure.ifBlank { "0" },
                    maturityDate = s.maturityDate.takeIf { it.isNotBlank() },
                    maturityAmount = s.maturityAmount.ifBlank { "0" },
                    currentValue = s.currentValue.ifBlank { "0" },
                    autoRenew = s.autoRenew,
                    remarks = s.remarks.trim().takeIf { it.isNotBlank() }
                )
                // Insurance needs a selected type because its id is sent as assetTypeId; without
                // one the save ends here with isSaving reset.
                AssetKind.INSURANCE -> {
                    val insuranceType = s.selectedInsuranceType
                    if (insuranceType == null) {
                        _uiState.value = s.copy(isSaving = false, errorMessage = "Please select insurance type.")
                        return@launch
                    }
                    repository.saveInsurance(
                        assetId = assetId,
                        assetTypeId = insuranceType.id,
                        assetName = s.name.trim(),
                        institutionName = s.provider.trim().takeIf { it.isNotBlank() },
                        accountNo = s.accountNo.trim().takeIf { it.isNotBlank() },
                        startDate = s.startDate.takeIf { it.isNotBlank() },
                        maturityDate = s.maturityDate.takeIf { it.isNotBlank() },
                        nomineeName = s.nomineeName.trim().takeIf { it.isNotBlank() },
                        remarks = s.remarks.trim().takeIf { it.isNotBlank() },
                        insurancePlanType = s.insurancePlanType.trim().takeIf { it.isNotBlank() },
                        policyHolder = s.policyHolder.trim().takeIf { it.isNotBlank() },
                        nomineeRelationship = s.nomineeRelationship.trim().takeIf { it.isNotBlank() },
                        coverageAmount = s.coverageAmount.ifBlank { "0" },
                        policyTerm = s.policyTerm.ifBlank { "0" },
                        premiumAmount = s.premiumAmount.ifBlank { "0" },
                        investedAmount = s.investedAmount.ifBlank { "0" },
                        currentValue = s.currentValue.ifBlank { "0" },
                        expectedReturn = s.expectedReturn.ifBlank { "0" },
                        maturityAmount = s.maturityAmount.ifBlank { "0" }
                    )
                }
                // Reached when the route gave no known type and the user never picked one.
                null -> {
                    _uiState.value = s.copy(isSaving = false, errorMessage = "Please select an asset type.")
                    return@launch
                }
            }
            // Outcome updates copy the live state rather than s, so input typed while the request
            // ran is kept. saveSucceeded is only ever set to true here.
            result
                .onSuccess { _uiState.value = _uiState.value.copy(isSaving = false, saveSucceeded = true) }
                .onFailure {
                    _uiState.value = _uiState.value.copy(isSaving = false, errorMessage = it.message)
                }
        }
    }
}

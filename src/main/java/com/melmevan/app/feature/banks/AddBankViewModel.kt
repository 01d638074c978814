/*
 * Runs the add or edit bank account form. An optional account id from the navigation arguments
 * decides the mode. The list of banks to choose from is loaded first and, when editing, the stored
 * account is loaded next to prefill the form. All screen data lives in one immutable state object
 * held in a state flow, and every field handler replaces it with a copy. save checks the required
 * fields, sends trimmed and defaulted values to the repository as an update or a create, and
 * writes the outcome back into the same state.
 */
package com.melmevan.app.feature.banks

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
class AddBankViewModel @Inject constructor(
    private val repository: BankRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * A missing, zero or negative argument becomes null, which selects create mode; e.g. a bankId
     * of 0 opens an empty form rather than loading account 0.
     */
    private val bankId: Int? = savedStateHandle.get<Int>("bankId")?.takeIf { it > 0 }

    /**
     * Edit mode is fixed here from the argument and never changes afterwards.
     */
    private val _uiState = MutableStateFlow(AddBankUiState(isEditMode = bankId != null))
    val uiState: StateFlow<AddBankUiState> = _uiState.asStateFlow()

    init {
        // Both loads run in one coroutine, one after the other, so the bank options are already in
        // state when the stored account is matched against them below.
        viewModelScope.launch {
            repository.listBankMaster()
                .onSuccess { options ->
                    _uiState.value = _uiState.value.copy(bankOptions = options, isLoadingBankOptions = false)
                }
                .onFailure { e ->
                    _uiState.value = _uiState.value.copy(isLoadingBankOptions = false, errorMessage = e.message)
                }
            // The account is still fetched if the options load failed; in that case the match
            // below finds nothing and no bank is preselected.
            if (bankId != null) {
                _uiState.value = _uiState.value.copy(isLoadingBank = true)
                repository.getBank(bankId)
                    .onSuccess { bank ->
                        val selectedBank = _uiState.value.bankOptions.find { it.id == bank.bankId }
                        _uiState.value = _uiState.value.copy(
                            isLoadingBank = false,
                            selectedBank = selectedBank,
                            accountName = bank.accountName,
                            accountNumber = bank.accountNumber,
                            accountType = bank.accountType,
                            ifscCode = bank.ifscCode ?: "",
                            branchName = bank.branchName ?: "",
                            openingBalance = "${bank.openingBalance}",
                            currentBalance = "${bank.currentBalance}",
                            minimumBalance = "${bank.minimumBalance}",
                            openingDate = bank.openingDate ?: _uiState.value.openingDate,
                            remarks = bank.remarks ?: "",
                        )
                    }
                    .onFailure { e ->
                        _uiState.value = _uiState.value.copy(isLoadingBank = false, errorMessage = e.message)
                    }
            }
        }
    }

    /**
     * Written as an expression with let, but the effect matches the handlers below: a copy with
     * only the chosen bank replaced.
     */
    fun onBankSelected(bank: BankMasterEntry) = _uiState.value.let { _uiState.value = it.copy(selectedBank = bank) }
    fun onAccountNameChange(v: String) { _uiState.value = _uiState.value.copy(accountName = v) }
    fun onAccountNumberChange(v: String) { _uiState.value = _uiState.value.copy(accountNumber = v) }
    fun onAccountTypeChange(v: String) { _uiState.value = _uiState.value.copy(accountType = v) }
    fun onIfscCodeChange(v: String) { _uiState.value = _uiState.value.copy(ifscCode = v) }
    fun onBranchNameChange(v: String) { _uiState.value = _uiState.value.copy(branchName = v) }
    fun onOpeningBalanceChange(v: String) { _uiState.value = _uiState.value.copy(openingBalance = v) }
    fun onCurrentBalanceChange(v: String) { _uiState.value = _uiState.value.copy(currentBalance = v) }
    fun onMinimumBalanceChange(v: String) { _uiState.value = _uiState.value.copy(minimumBalance = v) }
    fun onOpeningDateChange(v: String) { _uiState.value = _uiState.value.copy(openingDate = v) }
    fun onRemarksChange(v: String) { _uiState.value = _uiState.value.copy(remarks = v) }

    fun save() {
        // Works on this one snapshot, so edits made after this point are not part of the request.
        val state = _uiState.value
        // Validation failures only set an error message and return: no request is made and
        // isSaving is left as it was.
        if (state.selectedBank == null) {
            _uiState.value = state.copy(errorMessage = "Please select a bank.")
            return
        }
        if (state.accountName.isBlank()) {
            _uiState.value = state.copy(errorMessage = "Please enter an account name.")
            return
        }
        _uiState.value = state.copy(isSaving = true, errorMessage = null)
        viewModelScope.launch {
            val bankMasterId = state.selectedBank.id
            // An id from the arguments means update, otherwise create; only the update passes a
            // current balance.
            val result = if (bankId != null) {
                // Text fields are trimmed, and blank optional fields become null. Blank balances
                // default to "0", and a blank minimum balance, which is not trimmed, becomes null.
                // For example, an IFSC of "  " is sent as null and an empty opening balance as
                // "0".
                repository.updateBank(
                    id = bankId,
                    bankId = bankMasterId,
                    accountName = state.accountName.trim(),
                    accountNumber = state.accountNumber.trim(),
                    accountType = state.accountType,
                    ifscCode = state.ifscCode.trim().takeIf { it.isNotBlank() },
                    branchName = state.branchName.trim().takeIf { it.isNotBlank() },
                    openingBalance = state.openingBalance.ifBlank { "0" },
                    currentBalance = state.currentBalance.ifBlank { "0" },
                    minimumBalance = state.minimumBalance.takeIf { it.isNotBlank() },
                    openingDate = state.openingDate,
                    remarks = state.remarks.trim().takeIf { it.isNotBlank() },
                )
            } else {
                repository.createBank(
                    bankId = bankMasterId,
                    accountName = state.accountName.trim(),
                    accountNumber = state.accountNumber.trim(),
                    accountType = state.accountType,
                    ifscCode = state.ifscCode.trim().takeIf { it.isNotBlank() },
                    branchName = state.branchName.trim().takeIf { it.isNotBlank() },
                    openingBalance = state.openingBalance.ifBlank { "0" },
                    minimumBalance = state.minimumBalance.takeIf { it.isNotBlank() },
                    openingDate = state.openingDate,
                    remarks = state.remarks.trim().takeIf { it.isNotBlank() },
                )
            }
            // Either way isSaving is cleared. The result is copied into the latest state rather
            // than the snapshot, so edits made during the request are kept.
            result
                .onSuccess { _uiState.value = _uiState.value.copy(isSaving = false, saveSucceeded = true) }
                .onFailure { e -> _uiState.value = _uiState.value.copy(isSaving = false, errorMessage = e.message) }
        }
    }
}

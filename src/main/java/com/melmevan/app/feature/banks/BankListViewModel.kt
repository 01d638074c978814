/*
 * Loads all bank accounts into a StateFlow of BankListUiState and lets the list edit one account's
 * current balance. A balance edit resends every field of the account through updateBank, with only
 * currentBalance changed. It then patches that one entry in the local list instead of reloading,
 * so the other rows and their order stay as they were.
 */
package com.melmevan.app.feature.banks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BankListViewModel @Inject constructor(
    private val repository: BankRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(BankListUiState())
    val uiState: StateFlow<BankListUiState> = _uiState.asStateFlow()

    init {
        load()
    }

    fun load() {
        // The current banks are kept while reloading, so the old list stays visible until new data
        // arrives.
        _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)
        viewModelScope.launch {
            // Success builds a fresh state, which also drops any savingBalanceForId still set.
            repository.listBanks()
                .onSuccess { banks ->
                    _uiState.value = BankListUiState(isLoading = false, banks = banks)
                }
                .onFailure { error ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = error.message,
                    )
                }
        }
    }

    fun updateBalance(bank: BankAccount, newBalance: String) {
        // Only one id is tracked, so starting a second save while another runs changes which row
        // counts as saving.
        _uiState.value = _uiState.value.copy(savingBalanceForId = bank.id, errorMessage = null)
        viewModelScope.launch {
            // The stored values are resent unchanged, and the numeric balances are turned into
            // text with toString to fit the form fields.
            repository.updateBank(
                id = bank.id,
                bankId = bank.bankId,
                accountName = bank.accountName,
                accountNumber = bank.accountNumber,
                accountType = bank.accountType,
                ifscCode = bank.ifscCode,
                branchName = bank.branchName,
                openingBalance = bank.openingBalance.toString(),
                currentBalance = newBalance,
                minimumBalance = bank.minimumBalance.toString(),
                openingDate = bank.openingDate ?: "",
                remarks = bank.remarks,
            ).onSuccess {
                val updated = _uiState.value.banks.map {
                    // "250.5" sets currentBalance to 250.5. Text that does not parse as a number,
                    // such as "12a", leaves the row's old value in place.
                    if (it.id == bank.id) it.copy(currentBalance = newBalance.toDoubleOrNull() ?: it.currentBalance) else it
                }
                // Clearing savingBalanceForId marks the save as finished for that row.
                _uiState.value = _uiState.value.copy(banks = updated, savingBalanceForId = null)
            }.onFailure { error ->
                _uiState.value = _uiState.value.copy(
                    savingBalanceForId = null,
                    errorMessage = error.message,
                )
            }
        }
    }
}

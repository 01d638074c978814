/*
 * Backs a form that either creates a credit card or edits an existing one, holding every field in
 * one immutable state object exposed as a StateFlow. A positive "cardId" in the saved state puts
 * it in edit mode. On creation it loads the bank and network option lists and then, in edit mode
 * only, fetches the card and fills the form from it. Field handlers copy input into the state,
 * some stripping non-digits, and save validates required fields before calling create or update on
 * a coroutine, reporting the outcome through the same state.
 */
package com.melmevan.app.feature.creditcards

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmevan.app.feature.banks.BankMasterEntry
import com.melmevan.app.feature.banks.BankRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class AddCreditCardViewModel @Inject constructor(
    private val creditCardRepository: CreditCardRepository,
    private val bankRepository: BankRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Zero or negative ids become null, so they open the form in create mode rather than edit
     * mode.
     */
    private val cardId: Int? = savedStateHandle.get<Int>("cardId")?.takeIf { it > 0 }

    /**
     * isEditMode is fixed here at construction and never changes afterwards.
     */
    private val _uiState = MutableStateFlow(AddCreditCardUiState(isEditMode = cardId != null))
    val uiState: StateFlow<AddCreditCardUiState> = _uiState.asStateFlow()

    /**
     * Holds the fetched card so an update can pass through fields this form does not show. It
     * stays null in create mode or when the fetch fails.
     */
    private var loadedCard: CreditCard? = null

    init {
        viewModelScope.launch {
            // The two lists are fetched one after the other, and both finish before the card is
            // requested, so the lookups below can match against them.
            val banksResult = bankRepository.listBankMaster()
            val networksResult = creditCardRepository.listNetworks()
            // A failed list becomes empty instead of stopping the load. The bank error wins over
            // the network error, and the result is null when both succeed.
            _uiState.value = _uiState.value.copy(
                bankOptions = banksResult.getOrDefault(emptyList()),
                networkOptions = networksResult.getOrDefault(emptyList()),
                isLoadingOptions = false,
                errorMessage = banksResult.exceptionOrNull()?.message ?: networksResult.exceptionOrNull()?.message
            )
            if (cardId != null) {
                _uiState.value = _uiState.value.copy(isLoadingCard = true)
                creditCardRepository.getCard(cardId)
                    .onSuccess { card ->
                        loadedCard = card
                        // The state is read again here because the option lists were written into
                        // it above.
                        val state = _uiState.value
                        // Fall back to entries built from the card when they are missing from the option lists
                        val matchedBank = state.bankOptions.find { it.id == card.bankId }
                            ?: BankMasterEntry(id = card.bankId, bankName = card.bankName.orEmpty())
                        val matchedNetwork = state.networkOptions.find { it.id == card.networkId }
                            ?: CardNetwork(id = card.networkId, networkName = card.networkName.orEmpty())
                        _uiState.value = state.copy(
                            selectedBank = matchedBank,
                            selectedNetwork = matchedNetwork,
                            cardName = card.cardName,
                            last4 = card.cardNumberLast4,
                            creditLimit = card.creditLimit.toString(),
                            outstanding = card.outstanding.toString(),
                            billingDay = card.billingDay.toString(),
                            dueDay = card.dueDay.toString(),
                            isLoadingCard = false
                        )
                    }
                    .onFailure { error ->
                        _uiState.value = _uiState.value.copy(isLoadingCard = false, errorMessage = error.message)
                    }
            }
        }
    }

    fun onBankSelected(bank: BankMasterEntry) {
        _uiState.value = _uiState.value.copy(selectedBank = bank)
    }

    fun onNetworkSelected(network: CardNetwork) {
        _uiState.value = _uiState.value.copy(selectedNetwork = network)
    }

    fun onCardNameChange(value: String) {
        _uiState.value = _uiState.value.copy(cardName = value)
    }

    fun onLast4Change(value: String) {
        // Keeps at most the first four digits, so "12-34 5" and "123456" both become "1234".
        _uiState.value = _uiState.value.copy(last4 = value.filter(Char::isDigit).take(4))
    }

    fun onCreditLimitChange(value: String) {
        _uiState.value = _uiState.value.copy(creditLimit = value)
    }

    fun onOutstandingChange(value: String) {
        _uiState.value = _uiState.value.copy(outstanding = value)
    }

    fun onBillingDayChange(value: String) {
        // Only digits are kept and no day range is enforced, so "3a1" becomes "31". An empty value
        // is allowed because save falls back to 1.
        _uiState.value = _uiState.value.copy(billingDay = value.filter(Char::isDigit))
    }

    fun onDueDayChange(value: String) {
        _uiState.value = _uiState.value.copy(dueDay = value.filter(Char::isDigit))
    }

    /**
     * The checks run in order and stop at the first failure, so only one message shows at a time
     * and nothing is sent.
     */
    fun save() {
        val state = _uiState.value
        if (state.selectedBank == null) {
            _uiState.value = state.copy(errorMessage = "Please select Bank.")
            return
        }
        if (state.selectedNetwork == null) {
            _uiState.value = state.copy(errorMessage = "Please select Card Network.")
            return
        }
        if (state.cardName.isBlank()) {
            _uiState.value = state.copy(errorMessage = "Please enter Card Name.")
            return
        }
        // Any entry with fewer than four characters fails here.
        if (state.last4.length != 4) {
            _uiState.value = state.copy(errorMessage = "Please enter valid last 4 digits.")
            return
        }
        // The request below uses the snapshot taken in state, so edits made while the save is
        // running are not sent.
        _uiState.value = state.copy(isSaving = true, errorMessage = null)
        viewModelScope.launch {
            val result = if (cardId != null) {
                // Fields not edited on this screen are carried over from the loaded card
                val card = loadedCard
                // Blank limit and outstanding values are sent as "0", and days that do not parse,
                // such as "", are sent as 1. With no loaded card, billedAmount is "0" and the
                // carried-over optional fields are null.
                creditCardRepository.updateCard(
                    id = cardId,
                    bankId = state.selectedBank.id,
                    networkId = state.selectedNetwork.id,
                    cardName = state.cardName.trim(),
                    last4 = state.last4,
                    creditLimit = state.creditLimit.ifBlank { "0" },
                    outstanding = state.outstanding.ifBlank { "0" },
                    billedAmount = card?.billedAmount?.toString() ?: "0",
                    billingDay = state.billingDay.toIntOrNull() ?: 1,
                    dueDay = state.dueDay.toIntOrNull() ?: 1,
                    annualFee = card?.annualFee,
                    lifetimeFree = card?.lifetimeFree,
                    annualFeeWaiverAmount = card?.annualFeeWaiverAmount,
                    rewardProgram = card?.rewardProgram,
                    cashbackPercent = card?.cashbackPercent,
                    loungeAccess = card?.loungeAccess,
                    remarks = card?.remarks
                )
            } else {
                // A new card sends only the fields on this form, with the same fallbacks for blank
                // limits and days as the update.
                creditCardRepository.createCard(
                    bankId = state.selectedBank.id,
                    networkId = state.selectedNetwork.id,
                    cardName = state.cardName.trim(),
                    last4 = state.last4,
                    creditLimit = state.creditLimit.ifBlank { "0" },
                    outstanding = state.outstanding.ifBlank { "0" },
                    billingDay = state.billingDay.toIntOrNull() ?: 1,
                    dueDay = state.dueDay.toIntOrNull() ?: 1
                )
            }
            // Only a successful save sets saveSucceeded. A failure keeps the form and shows the error.
            result.onSuccess {
                // saveSucceeded is never reset in this class once it becomes true.
                _uiState.value = _uiState.value.copy(isSaving = false, saveSucceeded = true)
            }.onFailure { error ->
                _uiState.value = _uiState.value.copy(isSaving = false, errorMessage = error.message)
            }
        }
    }
}

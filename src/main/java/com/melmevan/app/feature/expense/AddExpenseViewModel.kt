/*
 * Backs an add-or-edit expense form by holding every field and option list in one immutable state
 * value that the screen observes. Construction loads the option lists and, when an expense id was
 * passed in, fills the form from that expense. Each handler replaces the state with an updated
 * copy, and category and subcategory changes clear the merchant choice and refresh merchant
 * suggestions. save() checks the required fields and then either creates or updates the expense.
 * Repository results are handled through Result, so failures become an error message rather than a
 * thrown exception.
 */
package com.melmevan.app.feature.expense

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.melmevan.app.feature.banks.BankAccount
import com.melmevan.app.feature.banks.BankRepository
import com.melmevan.app.feature.creditcards.CreditCard
import com.melmevan.app.feature.creditcards.CreditCardRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AddExpenseViewModel @Inject constructor(
    private val expenseRepository: ExpenseRepository,
    private val bankRepository: BankRepository,
    private val creditCardRepository: CreditCardRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * An id of zero or less counts as absent, so "expenseId" = 0 gives create mode, exactly as a
     * missing key does; every later create-or-update choice tests only whether this is null.
     */
    private val expenseId = savedStateHandle.get<Int>("expenseId")?.takeIf { it > 0 }

    /**
     * Edit mode is fixed here from the id and never changes afterwards; every other field starts
     * at the state's defaults.
     */
    private val _uiState = MutableStateFlow(AddExpenseUiState(isEditMode = expenseId != null))
    val uiState: StateFlow<AddExpenseUiState> = _uiState.asStateFlow()

    init {
        // The six lookups run one after another inside a single coroutine, and nothing is written
        // to the state until all of them have returned.
        viewModelScope.launch {
            val categoriesResult = expenseRepository.listCategories()
            val subcategoriesResult = expenseRepository.listSubcategories()
            val paymentModesResult = expenseRepository.listPaymentModes()
            val merchantsResult = expenseRepository.listMerchants()
            val banksResult = bankRepository.listBanks()
            val cardsResult = creditCardRepository.listCards()

            // Failed lookups fall back to empty lists; only category and payment mode errors are reported.
            _uiState.value = _uiState.value.copy(
                categoryOptions = categoriesResult.getOrElse { emptyList() },
                subcategoryOptions = subcategoriesResult.getOrElse { emptyList() },
                paymentModeOptions = paymentModesResult.getOrElse { emptyList() },
                merchantOptions = merchantsResult.getOrElse { emptyList() },
                bankOptions = banksResult.getOrElse { emptyList() },
                cardOptions = cardsResult.getOrElse { emptyList() },
                isLoadingOptions = false,
                errorMessage = categoriesResult.exceptionOrNull()?.message ?: paymentModesResult.exceptionOrNull()?.message,
            )

            // The expense is loaded only after the option lists are in the state, because the
            // selections below are resolved by searching those lists.
            if (expenseId != null) {
                _uiState.value = _uiState.value.copy(isLoadingExpense = true)
                // Each stored id is matched against the loaded options. If category, subcategory,
                // payment mode or merchant is missing, an object is built from the expense's own
                // id and name; for example, categoryId 7 absent from the list becomes
                // ExpenseCategory(7, categoryName). Bank and card have no fallback and stay null
                // when not found.
                expenseRepository.getExpense(expenseId).fold(
                    onSuccess = { expense ->
                        val category = _uiState.value.categoryOptions.firstOrNull { it.id == expense.categoryId }
                            ?: ExpenseCategory(id = expense.categoryId, categoryName = expense.categoryName.orEmpty())
                        val subcategory = expense.subcategoryId?.let { subId ->
                            _uiState.value.subcategoryOptions.firstOrNull { it.id == subId }
                                ?: ExpenseSubcategory(
                                    id = subId,
                                    categoryId = expense.categoryId,
                                    subcategoryName = expense.subcategoryName.orEmpty(),
                                )
                        }
                        val paymentMode = _uiState.value.paymentModeOptions.firstOrNull { it.id == expense.paymentModeId }
                            ?: PaymentMode(id = expense.paymentModeId, paymentMode = expense.paymentMode.orEmpty())
                        val merchant = expense.merchantId?.let { merchantId ->
                            _uiState.value.merchantOptions.firstOrNull { it.id == merchantId }
                                ?: Merchant(id = merchantId, merchantName = expense.merchantName.orEmpty())
                        }
                        val bank = expense.bankAccountId?.let { bId -> _uiState.value.bankOptions.firstOrNull { it.id == bId } }
                        val card = expense.creditCardId?.let { cId -> _uiState.value.cardOptions.firstOrNull { it.id == cId } }

                        _uiState.value = _uiState.value.copy(
                            isLoadingExpense = false,
                            selectedCategory = category,
                            selectedSubcategory = subcategory,
                            selectedPaymentMode = paymentMode,
                            selectedMerchant = merchant,
                            merchantName = expense.merchantName.orEmpty(),
                            selectedBank = bank,
                            selectedCard = card,
                            expenseDate = expense.expenseDate,
                            amount = expense.amount.toString(),
                            expenseType = expense.expenseType.orEmpty(),
                            description = expense.description.orEmpty(),
                        )
                        loadMerchantSuggestions(expense.categoryId, expense.subcategoryId)
                    },
                    onFailure = {
                        _uiState.value = _uiState.value.copy(isLoadingExpense = false, errorMessage = it.message)
                    },
                )
            }
        }
    }

    /**
     * Subcategory and merchant belong to a category, so picking a category clears them and reloads
     * suggestions for the category alone.
     */
    fun onCategorySelected(category: ExpenseCategory) {
        _uiState.value = _uiState.value.copy(
            selectedCategory = category,
            selectedSubcategory = null,
            selectedMerchant = null,
            merchantName = "",
        )
        loadMerchantSuggestions(categoryId = category.id, subcategoryId = null)
    }

    /**
     * Suggestions use the subcategory's own categoryId, not the currently selected category.
     */
    fun onSubcategorySelected(subcategory: ExpenseSubcategory) {
        _uiState.value = _uiState.value.copy(
            selectedSubcategory = subcategory,
            selectedMerchant = null,
            merchantName = "",
        )
        loadMerchantSuggestions(categoryId = subcategory.categoryId, subcategoryId = subcategory.id)
    }

    /**
     * The mode is classified by substrings of its lowercased name. "Credit Card" contains
     * "credit", so the card is kept and the bank cleared. "UPI" keeps the bank and clears the
     * card. A name that matches neither group clears both.
     */
    fun onPaymentModeSelected(mode: PaymentMode) {
        val normalized = mode.paymentMode.lowercase()
        val isCreditCard = normalized.contains("credit")
        val isBankLinked = listOf("bank", "upi", "debit", "net").any { normalized.contains(it) }
        // Keep the bank or card selection only when the payment mode uses it.
        _uiState.value = _uiState.value.copy(
            selectedPaymentMode = mode,
            selectedBank = if (isBankLinked) _uiState.value.selectedBank else null,
            selectedCard = if (isCreditCard) _uiState.value.selectedCard else null,
        )
    }

    /**
     * Choosing from the list sets both the merchant object and the text, so save sends its id
     * along with the name.
     */
    fun onMerchantSelected(merchant: Merchant) {
        _uiState.value = _uiState.value.copy(selectedMerchant = merchant, merchantName = merchant.merchantName)
    }

    /**
     * Typing drops any chosen merchant, so the save sends a null merchantId and only the typed
     * name.
     */
    fun onMerchantNameChange(value: String) {
        _uiState.value = _uiState.value.copy(selectedMerchant = null, merchantName = value)
    }

    /**
     * A suggestion is a plain name, so picking one has the same effect as typing it.
     */
    fun selectMerchantSuggestion(value: String) {
        _uiState.value = _uiState.value.copy(selectedMerchant = null, merchantName = value)
    }

    /**
     * Each call starts its own coroutine and none cancels an earlier one, so whichever request
     * finishes last sets the suggestions. A failed request leaves the previous list in place.
     */
    private fun loadMerchantSuggestions(categoryId: Int, subcategoryId: Int?) {
        viewModelScope.launch {
            val result = expenseRepository.merchantSuggestions(categoryId = categoryId, subcategoryId = subcategoryId)
            if (result.isSuccess) {
                _uiState.value = _uiState.value.copy(merchantSuggestions = result.getOrThrow())
            }
        }
    }

    fun onBankSelected(bank: BankAccount) {
        _uiState.value = _uiState.value.copy(selectedBank = bank)
    }

    fun onCardSelected(card: CreditCard) {
        _uiState.value = _uiState.value.copy(selectedCard = card)
    }

    fun onExpenseDateChange(value: String) {
        _uiState.value = _uiState.value.copy(expenseDate = value)
    }

    /**
     * The amount is kept as raw text; it is checked only in save() and sent as that same string.
     */
    fun onAmountChange(value: String) {
        _uiState.value = _uiState.value.copy(amount = value)
    }

    fun onExpenseTypeChange(value: String) {
        _uiState.value = _uiState.value.copy(expenseType = value)
    }

    fun onDescriptionChange(value: String) {
        _uiState.value = _uiState.value.copy(description = value)
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which only sets an error message.
     * In that case isSaving stays unchanged and no coroutine is launched.
     */
    fun save() {
        val state = _uiState.value
        if (state.expenseDate.isBlank()) {
            _uiState.value = state.copy(errorMessage = "Please select expense date.")
            return
        }
        if (state.selectedCategory == null) {
            _uiState.value = state.copy(errorMessage = "Please select category.")
            return
        }
        if (state.selectedPaymentMode == null) {
            _uiState.value = state.copy(errorMessage = "Please select payment mode.")
            return
        }
        // "abc" gives null and is rejected, "0" or "-3" parse to values of zero or less and are
        // rejected, and "12.5" passes.
        if (state.amount.toDoubleOrNull() == null || state.amount.toDouble() <= 0.0) {
            _uiState.value = state.copy(errorMessage = "Please enter valid amount.")
            return
        }

        // The earlier error is cleared and isSaving is set before the launch. The request uses the
        // snapshot taken in "state", so edits made after this call are not sent.
        _uiState.value = state.copy(isSaving = true, errorMessage = null)
        viewModelScope.launch {
            // The same null test on expenseId that set isEditMode chooses update or create, so the
            // mode shown and the request sent always agree.
            val result = if (expenseId != null) {
                // Optional text fields are trimmed and a blank value is sent as null, so "  "
                // becomes null and " Cafe " becomes "Cafe". Bank and card ids are sent as
                // selected; the payment-mode handler has already cleared whichever one the mode
                // does not use.
                expenseRepository.updateExpense(
                    id = expenseId,
                    expenseDate = state.expenseDate,
                    categoryId = state.selectedCategory.id,
                    subcategoryId = state.selectedSubcategory?.id,
                    merchantId = state.selectedMerchant?.id,
                    merchantName = state.merchantName.trim().ifBlank { null },
                    paymentModeId = state.selectedPaymentMode.id,
                    bankAccountId = state.selectedBank?.id,
                    creditCardId = state.selectedCard?.id,
                    amount = state.amount,
                    expenseType = state.expenseType.trim().ifBlank { null },
                    description = state.description.trim().ifBlank { null },
                )
            } else {
                // The create call sends the same fields as the update, minus the id.
                expenseRepository.createExpense(
                    expenseDate = state.expenseDate,
                    categoryId = state.selectedCategory.id,
                    subcategoryId = state.selectedSubcategory?.id,
                    merchantId = state.selectedMerchant?.id,
                    merchantName = state.merchantName.trim().ifBlank { null },
                    paymentModeId = state.selectedPaymentMode.id,
                    bankAccountId = state.selectedBank?.id,
                    creditCardId = state.selectedCard?.id,
                    amount = state.amount,
                    expenseType = state.expenseType.trim().ifBlank { null },
                    description = state.description.trim().ifBlank { null },
                )
            }
            // saveSucceeded is only ever set to true here. On failure the form stays as it was,
            // with the error message shown.
            result.fold(
                onSuccess = { _uiState.value = _uiState.value.copy(isSaving = false, saveSucceeded = true) },
                onFailure = { _uiState.value = _uiState.value.copy(isSaving = false, errorMessage = it.message) },
            )
        }
    }
}

/*
 * Backs a form that creates or edits one income record. On start it loads the bank and category
 * choices, and in edit mode it then fetches the stored income and fills the fields from it. Each
 * field handler copies the single immutable state with one value changed. save checks the fields,
 * then calls create or update depending on whether an id was passed, and reports the outcome
 * through saveSucceeded or errorMessage.
 */
package com.melmevan.app.feature.income

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.melmevan.app.feature.banks.BankAccount
import com.melmevan.app.feature.banks.BankRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AddIncomeViewModel @Inject constructor(
  private val incomeRepository: IncomeRepository,
  private val bankRepository: BankRepository,
  savedStateHandle: SavedStateHandle
) : ViewModel() {
  /**
   * Only a positive id selects edit mode, so a missing, zero or negative "incomeId" means create.
   */
  private val incomeId = savedStateHandle.get<Int>("incomeId")?.takeIf { it > 0 }
  private val _uiState = MutableStateFlow(
    AddIncomeUiState(isEditMode = incomeId != null)
  )
  val uiState: StateFlow<AddIncomeUiState> = _uiState.asStateFlow()

  init {
    viewModelScope.launch {
      val banksResult = bankRepository.listBanks()
      val categoriesResult = incomeRepository.listCategories()
      // A failed load leaves that list empty. The error shown is the bank failure if there is one,
      // and the category failure otherwise.
      val banks = banksResult.getOrElse { emptyList<BankAccount>() }
      val categories = categoriesResult.getOrElse { emptyList<IncomeCategory>() }
      _uiState.value = _uiState.value.copy(
        bankOptions = banks,
        categoryOptions = categories,
        isLoadingOptions = false,
        errorMessage = banksResult.exceptionOrNull()?.message
          ?: categoriesResult.exceptionOrNull()?.message
      )

      // In edit mode, prefill the form with the stored income
      if (incomeId != null) {
        // Prefill runs after the options are in state so the stored ids can be matched against
        // them.
        _uiState.value = _uiState.value.copy(isLoadingIncome = true)
        // If the stored category is not among the options, one is built from its id and name so
        // the selection is kept. An unmatched bank stays null, so save will ask for one.
        incomeRepository.getIncome(incomeId).fold(
          onSuccess = { income ->
            val state = _uiState.value
            val selectedBank = state.bankOptions.firstOrNull { it.id == income.bankAccountId }
            val selectedCategory = state.categoryOptions.firstOrNull { it.id == income.categoryId }
            _uiState.value = state.copy(
              selectedBank = selectedBank,
              selectedCategory = selectedCategory ?: IncomeCategory(income.categoryId, income.categoryName.orEmpty()),
              incomeDate = income.incomeDate,
              amount = income.amount.toString(),
              source = income.source.orEmpty(),
              remarks = income.remarks.orEmpty(),
              isLoadingIncome = false
            )
          },
          onFailure = { err ->
            _uiState.value = _uiState.value.copy(isLoadingIncome = false, errorMessage = err.message)
          }
        )
      }
    }
  }

  fun onCategorySelected(category: IncomeCategory) {
    _uiState.value = _uiState.value.copy(selectedCategory = category)
  }

  fun onBankSelected(bank: BankAccount) {
    _uiState.value = _uiState.value.copy(selectedBank = bank)
  }

  fun onIncomeDateChange(v: String) {
    _uiState.value = _uiState.value.copy(incomeDate = v)
  }

  fun onAmountChange(v: String) {
    _uiState.value = _uiState.value.copy(amount = v)
  }

  fun onSourceChange(v: String) {
    _uiState.value = _uiState.value.copy(source = v)
  }

  fun onRemarksChange(v: String) {
    _uiState.value = _uiState.value.copy(remarks = v)
  }

  fun save() {
    val state = _uiState.value
    // Checks run in order and stop at the first failure, so only one message shows at a time.
    if (state.incomeDate.isBlank()) {
      _uiState.value = state.copy(errorMessage = "Please select income date.")
      return
    }
    if (state.selectedCategory == null) {
      _uiState.value = state.copy(errorMessage = "Please select income category.")
      return
    }
    if (state.selectedBank == null) {
      _uiState.value = state.copy(errorMessage = "Please select bank account.")
      return
    }
    // An unparseable value gives null, and null != false holds, so it is rejected. For example,
    // "abc" and "0" fail while "12.5" passes. The raw string, not the parsed number, is what gets
    // sent.
    if (state.amount.toDoubleOrNull()?.let { it <= 0.0 } != false) {
      _uiState.value = state.copy(errorMessage = "Please enter valid amount.")
      return
    }

    // The earlier error is cleared here, and isSaving stays true until the repository call
    // returns.
    _uiState.value = state.copy(isSaving = true, errorMessage = null)
    viewModelScope.launch {
      // Whitespace-only source or remarks are sent as null rather than empty.
      val sourceValue = state.source.trim().ifBlank { null }
      val remarksValue = state.remarks.trim().ifBlank { null }
      // The state snapshot taken before launch is what gets sent, so edits made while saving are
      // ignored. The null checks above let selectedCategory and selectedBank be used without null
      // handling.
      val res = if (incomeId == null) {
        incomeRepository.createIncome(
          incomeDate = state.incomeDate,
          categoryId = state.selectedCategory.id,
          bankAccountId = state.selectedBank.id,
          amount = state.amount,
          source = sourceValue,
          remarks = remarksValue
        )
      } else {
        incomeRepository.updateIncome(
          id = incomeId,
          incomeDate = state.incomeDate,
          categoryId = state.selectedCategory.id,
          bankAccountId = state.selectedBank.id,
          amount = state.amount,
          source = sourceValue,
          remarks = remarksValue
        )
      }
      res.fold(
        onSuccess = { _uiState.value = _uiState.value.copy(isSaving = false, saveSucceeded = true) },
        onFailure = { e -> _uiState.value = _uiState.value.copy(isSaving = false, errorMessage = e.message) }
      )
    }
  }
}

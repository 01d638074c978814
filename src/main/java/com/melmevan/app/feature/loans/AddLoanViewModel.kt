/*
 * Backs a form for adding a loan or editing an existing one. It loads the loan type options, and
 * when the saved state holds a positive loanId it also loads that loan and fills the form fields
 * as strings. Each field handler replaces one value in the immutable state that a StateFlow
 * exposes to the screen. save checks the fields in a fixed order, then calls the repository's
 * update or create method and reports the result through isSaving, saveSucceeded and errorMessage.
 * The loaded loan's schedule, tenure and start date are kept in private fields so the update
 * receives them.
 */
package com.melmevan.app.feature.loans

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
class AddLoanViewModel @Inject constructor(
    private val loanRepository: LoanRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    // A missing or non-positive id means a new loan is being added.
    private val loanId: Int? = savedStateHandle.get<Int>("loanId")
        ?.let { if (it <= 0) null else it }

    /**
     * isEditMode is set once here from loanId and does not change later.
     */
    private val _uiState = MutableStateFlow(AddLoanUiState(isEditMode = loanId != null))

    // Values of the loaded loan, passed along when it is updated.
    private var originalSchedule: List<LoanScheduleItem> = emptyList()
    /**
     * These stay at zero and empty until getLoan succeeds, so an update sent before then carries
     * these defaults.
     */
    private var originalTenureMonths: Int = 0
    private var originalStartDate: String = ""
    val uiState: StateFlow<AddLoanUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Types load first because the loaded loan's type is matched by id against these
            // options.
            val typesResult = loanRepository.listLoanTypes()
            _uiState.value = _uiState.value.copy(
                loanTypeOptions = typesResult.getOrDefault(emptyList()),
                isLoadingOptions = false,
                errorMessage = typesResult.exceptionOrNull()?.message,
            )
            // Adding a new loan stops here with nothing more to load.
            if (loanId == null) return@launch
            _uiState.value = _uiState.value.copy(isLoadingLoan = true)
            // If no option has the loan's loanTypeId, selectedLoanType becomes null, and save then
            // asks the user to select a type.
            loanRepository.getLoan(loanId).fold(
                onSuccess = { detail ->
                    originalSchedule = detail.schedule
                    originalTenureMonths = detail.loan.tenureMonths
                    originalStartDate = detail.loan.startDate
                    val loan = detail.loan
                    val selectedType = _uiState.value.loanTypeOptions.find { it.id == loan.loanTypeId }
                    _uiState.value = _uiState.value.copy(
                        isLoadingLoan = false,
                        selectedLoanType = selectedType,
                        loanName = loan.loanName,
                        lenderName = loan.lenderName,
                        principalAmount = loan.principalAmount.toString(),
                        outstandingAmount = loan.outstandingAmount.toString(),
                        interestRate = loan.interestRate?.toString() ?: "",
                        emiAmount = loan.emiAmount.toString(),
                        tenureMonths = loan.tenureMonths.toString(),
                        startDate = loan.startDate,
                        remarks = loan.remarks.orEmpty(),
                    )
                },
                onFailure = { err ->
                    _uiState.value = _uiState.value.copy(isLoadingLoan = false, errorMessage = err.message)
                },
            )
        }
    }

    fun onLoanTypeSelected(loanType: LoanType) {
        _uiState.value = _uiState.value.copy(selectedLoanType = loanType)
    }

    fun onLoanNameChange(v: String) {
        _uiState.value = _uiState.value.copy(loanName = v)
    }

    fun onLenderNameChange(v: String) {
        _uiState.value = _uiState.value.copy(lenderName = v)
    }

    fun onPrincipalAmountChange(v: String) {
        _uiState.value = _uiState.value.copy(principalAmount = v)
    }

    fun onOutstandingAmountChange(v: String) {
        _uiState.value = _uiState.value.copy(outstandingAmount = v)
    }

    fun onInterestRateChange(v: String) {
        _uiState.value = _uiState.value.copy(interestRate = v)
    }

    fun onEmiAmountChange(v: String) {
        _uiState.value = _uiState.value.copy(emiAmount = v)
    }

    fun onTenureMonthsChange(v: String) {
        // Only digits are kept, so "1a2" becomes "12". A long digit string such as "99999999999"
        // overflows Int, and toIntOrNull then makes save reject it.
        _uiState.value = _uiState.value.copy(tenureMonths = v.filter { it.isDigit() })
    }

    fun onStartDateChange(v: String) {
        _uiState.value = _uiState.value.copy(startDate = v)
    }

    fun onRemarksChange(v: String) {
        _uiState.value = _uiState.value.copy(remarks = v)
    }

    fun save() {
        val s = _uiState.value
        // Only the first failing check is reported. With a blank name and no type selected, only
        // the name message appears.
        val msg = when {
            s.loanName.isBlank() -> "Please enter loan name."
            s.selectedLoanType == null -> "Please select loan type."
            s.lenderName.isBlank() -> "Please enter lender name."
            // "abc" fails the parse and "0" or "-5" fail the positive check. The text is checked
            // here but is sent to the repository unparsed.
            s.principalAmount.toDoubleOrNull() == null || s.principalAmount.toDouble() <= 0 ->
                "Please enter valid principal amount."
            s.outstandingAmount.toDoubleOrNull() == null || s.outstandingAmount.toDouble() <= 0 ->
                "Please enter valid outstanding amount."
            s.emiAmount.toDoubleOrNull() == null || s.emiAmount.toDouble() <= 0 ->
                "Please enter valid EMI amount."
            s.tenureMonths.toIntOrNull() == null || s.tenureMonths.toInt() <= 0 ->
                "Please enter valid tenure."
            s.startDate.isBlank() -> "Please select start date."
            else -> null
        }
        // Invalid input returns before isSaving is set, so no repository call is made.
        if (msg != null) {
            // Validation messages share errorMessage with load and save failures.
            _uiState.value = s.copy(errorMessage = msg)
            return
        }
        // isSaving is set at once, before the coroutine starts. This clears any earlier message.
        _uiState.value = s.copy(isSaving = true, errorMessage = null)
        viewModelScope.launch {
            // Interest rate is not validated. A blank rate is sent as null and any other text is
            // passed through unchanged.
            val interestRate = s.interestRate.takeIf { it.isNotBlank() }
            val tenure = s.tenureMonths.toInt()
            // Remarks are trimmed, and whitespace-only remarks become null.
            val remarks = s.remarks.trim().ifBlank { null }
            // The request uses the snapshot s taken at the start of save, so edits made while
            // saving are not sent. The validation above guarantees selectedLoanType is non-null,
            // which the !! below relies on.
            val result = if (loanId != null) {
                loanRepository.updateLoan(
                    id = loanId,
                    loanName = s.loanName.trim(),
                    loanTypeId = s.selectedLoanType!!.id,
                    lenderName = s.lenderName.trim(),
                    principalAmount = s.principalAmount,
                    outstandingAmount = s.outstandingAmount,
                    interestRate = interestRate,
                    emiAmount = s.emiAmount,
                    tenureMonths = tenure,
                    startDate = s.startDate,
                    remarks = remarks,
                    originalSchedule = originalSchedule,
                    originalTenureMonths = originalTenureMonths,
                    originalStartDate = originalStartDate,
                )
            } else {
                loanRepository.createLoan(
                    loanName = s.loanName.trim(),
                    loanTypeId = s.selectedLoanType!!.id,
                    lenderName = s.lenderName.trim(),
                    principalAmount = s.principalAmount,
                    outstandingAmount = s.outstandingAmount,
                    interestRate = interestRate,
                    emiAmount = s.emiAmount,
                    tenureMonths = tenure,
                    startDate = s.startDate,
                    remarks = remarks,
                )
            }
            // Both outcomes clear isSaving. Only success sets saveSucceeded, and a failure whose
            // exception has no message leaves errorMessage null.
            result.fold(
                onSuccess = { _uiState.value = _uiState.value.copy(isSaving = false, saveSucceeded = true) },
                onFailure = { err ->
                    _uiState.value = _uiState.value.copy(isSaving = false, errorMessage = err.message)
                },
            )
        }
    }
}

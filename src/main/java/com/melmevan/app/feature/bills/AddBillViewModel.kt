/*
 * Drives a form that creates or edits a bill. A saved "billId" argument chooses edit mode. The
 * init coroutine loads the bill type options first and then, in edit mode, the existing bill, so
 * that bill's type can be matched to a loaded option. Each change handler copies one edited field
 * into a single immutable state exposed as a StateFlow. save validates a snapshot of that state,
 * then calls the repository's update or create and reports the outcome through saveSucceeded or
 * errorMessage.
 */
package com.melmevan.app.feature.bills

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Billing frequencies offered on the Add/Edit Bill screen. */
val frequencyOptions: List<String> = listOf("Monthly", "Quarterly", "Half-Yearly", "Yearly")

/**
 * ViewModel for Add/Edit Bill screen.
 * Loads bill types, optionally loads bill for edit, validates, and creates/updates bill.
 */
@HiltViewModel
class AddBillViewModel @Inject constructor(
    private val billRepository: BillRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    // A missing or non-positive argument becomes null and means create mode; for example 0 gives
    // null, while 5 edits bill 5.
    private val billId: Int? =
        savedStateHandle.get<Int>("billId")?.takeIf { it > 0 }

    // isEditMode is set once here from billId and nothing below changes it.
    private val _uiState = MutableStateFlow(AddBillUiState(isEditMode = billId != null))
    val uiState: StateFlow<AddBillUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            val typesResult = billRepository.listBillTypes()
            // A failed type load still clears isLoadingOptions, leaves an empty option list and
            // shows the exception's message; the later bill copy does not reset that message.
            val types = typesResult.getOrDefault(emptyList())
            val typesError = typesResult.exceptionOrNull()
            _uiState.value = _uiState.value.copy(
                billTypeOptions = types,
                isLoadingOptions = false,
                errorMessage = typesError?.message
            )

            // In create mode the work ends once the options are loaded.
            if (billId == null) return@launch

            _uiState.value = _uiState.value.copy(isLoadingBill = true)
            val detailResult = billRepository.getBill(billId)
            val detailError = detailResult.exceptionOrNull()
            if (detailError != null) {
                _uiState.value = _uiState.value.copy(
                    isLoadingBill = false,
                    errorMessage = detailError.message
                )
                return@launch
            }

            // This cannot throw, because a failed result already returned above.
            val detail = detailResult.getOrThrow()
            // If the bill's type id is not among the options, for instance because they failed to
            // load, a BillType is built from the bill's own id and display name so a type is still
            // selected. A null frequency falls back to "Monthly". The billing date, due date,
            // amount and remarks are not filled from the loaded bill.
            _uiState.value = _uiState.value.copy(
                isLoadingBill = false,
                selectedBillType = _uiState.value.billTypeOptions.firstOrNull { it.id == detail.bill.billTypeId }
                    ?: BillType(detail.bill.billTypeId, detail.bill.displayTypeName),
                billName = detail.bill.billName,
                providerName = detail.bill.providerName.orEmpty(),
                serviceNo = detail.bill.serviceNo.orEmpty(),
                frequency = detail.bill.frequency ?: "Monthly"
            )
        }
    }

    // Each handler replaces the whole state through copy without validating anything; the checks
    // happen only in save.
    fun onBillTypeSelected(billType: BillType) {
        _uiState.value = _uiState.value.copy(
            selectedBillType = billType
        )
    }

    fun onBillNameChange(v: String) {
        _uiState.value = _uiState.value.copy(
            billName = v
        )
    }

    fun onProviderNameChange(v: String) {
        _uiState.value = _uiState.value.copy(
            providerName = v
        )
    }

    fun onServiceNoChange(v: String) {
        _uiState.value = _uiState.value.copy(
            serviceNo = v
        )
    }

    fun onFrequencyChange(v: String) {
        _uiState.value = _uiState.value.copy(
            frequency = v
        )
    }

    fun onBillingDateChange(v: String) {
        _uiState.value = _uiState.value.copy(
            billingDate = v
        )
    }

    fun onDueDateChange(v: String) {
        _uiState.value = _uiState.value.copy(
            dueDate = v
        )
    }

    fun onAmountChange(v: String) {
        _uiState.value = _uiState.value.copy(
            amount = v
        )
    }

    fun onRemarksChange(v: String) {
        _uiState.value = _uiState.value.copy(
            remarks = v
        )
    }

    // The checks run in order on one snapshot, and the first failure sets errorMessage and returns
    // without launching a request.
    fun save() {
        val s = _uiState.value
        if (s.billName.isBlank()) {
            _uiState.value = s.copy(errorMessage = "Please enter bill name.")
            return
        }
        if (s.selectedBillType == null) {
            _uiState.value = s.copy(errorMessage = "Please select bill type.")
            return
        }
        // These checks apply only when creating, since updateBill is not sent dates, amount or
        // remarks.
        if (!s.isEditMode) {
            if (s.billingDate.isBlank()) {
                _uiState.value = s.copy(errorMessage = "Please enter billing date.")
                return
            }
            if (s.dueDate.isBlank()) {
                _uiState.value = s.copy(errorMessage = "Please enter due date.")
                return
            }
            // The amount must parse and be above zero, so "0" and "abc" are rejected and "12.5"
            // passes. createBill receives the raw string.
            if (s.amount.toDoubleOrNull() == null || s.amount.toDouble() <= 0) {
                _uiState.value = s.copy(errorMessage = "Please enter valid amount.")
                return
            }
        }
        _uiState.value = s.copy(isSaving = true, errorMessage = null)
        viewModelScope.launch {
            // Blank optional text is trimmed and sent as null. selectedBillType needs no null
            // check because s is a local snapshot already checked above.
            val result = if (billId != null) {
                billRepository.updateBill(
                    id = billId,
                    billName = s.billName.trim(),
                    billTypeId = s.selectedBillType.id,
                    serviceNo = s.serviceNo.trim().ifBlank { null },
                    frequency = s.frequency,
                    providerName = s.providerName.trim().ifBlank { null }
                )
            } else {
                // New bills always start with the payment status "Due".
                billRepository.createBill(
                    billName = s.billName.trim(),
                    billTypeId = s.selectedBillType.id,
                    serviceNo = s.serviceNo.trim().ifBlank { null },
                    frequency = s.frequency,
                    providerName = s.providerName.trim().ifBlank { null },
                    billingDate = s.billingDate,
                    dueDate = s.dueDate,
                    amount = s.amount,
                    paymentStatus = "Due",
                    remarks = s.remarks.trim().ifBlank { null }
                )
            }
            // The result is merged into the current state rather than into s, so edits made while
            // saving are kept.
            result.fold(
                onSuccess = {
                    _uiState.value = _uiState.value.copy(
                        isSaving = false,
                        saveSucceeded = true
                    )
                },
                onFailure = { e ->
                    _uiState.value = _uiState.value.copy(
                        isSaving = false,
                        errorMessage = e.message
                    )
                }
            )
        }
    }
}

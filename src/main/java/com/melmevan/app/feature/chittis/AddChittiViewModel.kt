/*
 * Backs an add-or-edit chitti form held in one StateFlow of AddChittiUiState. A positive
 * "chittiId" argument turns on edit mode, and init loads that chitti into the form fields and
 * keeps its transactions. The change handlers copy typed values into the state. save() checks the
 * fields in a fixed order, then calls updateChitti or createChitti and reports the result through
 * saveSucceeded or errorMessage.
 */
package com.melmevan.app.feature.chittis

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
class AddChittiViewModel @Inject constructor(
    private val repository: ChittiRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    // A positive id means an existing chitti is being edited.
    private val chittiId: Int? = savedStateHandle
        .get<Int>("chittiId")
        ?.takeIf { it > 0 }

    /**
     * Edit mode is fixed at construction from chittiId and is never changed afterwards.
     */
    private val _uiState = MutableStateFlow(
        AddChittiUiState(isEditMode = chittiId != null),
    )
    val uiState: StateFlow<AddChittiUiState> = _uiState.asStateFlow()

    /**
     * Stays empty for a new chitti or when loading fails; otherwise it is passed back to
     * updateChitti as loaded.
     */
    private var existingTransactions = emptyList<ChittiTransaction>()

    init {
        if (chittiId != null) {
            // The loading flag is set before the coroutine starts, and both the success and
            // failure branches clear it.
            _uiState.value = _uiState.value.copy(isLoadingChitti = true)
            viewModelScope.launch {
                // On success every form field is replaced, so anything typed before the load
                // finishes is lost; numbers become text, e.g. groupCount 20 becomes "20". On
                // failure only errorMessage is set.
                repository.getChitti(chittiId).fold(
                    onSuccess = { detail ->
                        existingTransactions = detail.transactions
                        _uiState.value = _uiState.value.copy(
                            chittiName = detail.chitti.chittiName,
                            chittiValue = detail.chitti.chittiValue.toString(),
                            groupCount = detail.chitti.groupCount.toString(),
                            startDate = detail.chitti.startDate,
                            noOfMonths = detail.chitti.noOfMonths.toString(),
                            completed = detail.chitti.isCompleted,
                            isLoadingChitti = false,
                        )
                    },
                    onFailure = { error ->
                        _uiState.value = _uiState.value.copy(
                            isLoadingChitti = false,
                            errorMessage = error.message,
                        )
                    },
                )
            }
        }
    }

    fun onChittiNameChange(v: String) {
        _uiState.value = _uiState.value.copy(chittiName = v)
    }

    fun onChittiValueChange(v: String) {
        _uiState.value = _uiState.value.copy(chittiValue = v)
    }

    /**
     * Only digits are kept, so "2a0" becomes "20" and a minus sign is dropped; name, value and
     * date are stored as typed and checked only in save.
     */
    fun onGroupCountChange(v: String) {
        _uiState.value = _uiState.value.copy(
            groupCount = v.filter { it.isDigit() },
        )
    }

    fun onStartDateChange(v: String) {
        _uiState.value = _uiState.value.copy(startDate = v)
    }

    /**
     * The same digit filter applies, so "-3" becomes "3", while "0" still reaches save and is
     * rejected there.
     */
    fun onNoOfMonthsChange(v: String) {
        _uiState.value = _uiState.value.copy(noOfMonths = v.filter { it.isDigit() })
    }

    fun onCompletedChange(v: Boolean) {
        _uiState.value = _uiState.value.copy(completed = v)
    }

    /**
     * The first failing check sets errorMessage and returns without touching isSaving or calling
     * the repository.
     */
    fun save() {
        val current = _uiState.value
        if (current.chittiName.isBlank()) {
            _uiState.value = current.copy(errorMessage = "Chitti name is required.")
            return
        }
        // "12.5" passes, while "0", "-5" and "abc" are rejected.
        val value = current.chittiValue.toDoubleOrNull()
        if (value == null || value <= 0) {
            _uiState.value = current.copy(errorMessage = "Please enter a valid chitti value.")
            return
        }
        // An empty string or a digit run too large for Int gives null, and "0" fails the positive
        // check.
        val groupCount = current.groupCount.toIntOrNull()
        if (groupCount == null || groupCount <= 0) {
            _uiState.value = current.copy(errorMessage = "Please enter a valid group count.")
            return
        }
        // Only blankness is checked here; the date text is not parsed.
        if (current.startDate.isBlank()) {
            _uiState.value = current.copy(errorMessage = "Starting date is required.")
            return
        }
        val noOfMonths = current.noOfMonths.toIntOrNull()
        if (noOfMonths == null || noOfMonths <= 0) {
            _uiState.value = current.copy(errorMessage = "Please enter a valid number of months.")
            return
        }

        // The earlier error is cleared here. The save uses the `current` snapshot, so edits made
        // while saving are not sent.
        _uiState.value = current.copy(isSaving = true, errorMessage = null)
        viewModelScope.launch {
            // The name is trimmed. Value and group count go to the repository as the original
            // strings, while the number of months goes as the parsed Int.
            val result = if (chittiId != null) {
                repository.updateChitti(
                    chittiId,
                    current.chittiName.trim(),
                    current.chittiValue,
                    current.groupCount,
                    current.startDate,
                    noOfMonths,
                    current.completed,
                    existingTransactions,
                )
            } else {
                repository.createChitti(
                    current.chittiName.trim(),
                    current.chittiValue,
                    current.groupCount,
                    current.startDate,
                    noOfMonths,
                    current.completed,
                )
            }
            // Either outcome clears isSaving; on failure errorMessage takes the exception message,
            // which may be null.
            result.fold(
                onSuccess = {
                    _uiState.value = _uiState.value.copy(isSaving = false, saveSucceeded = true)
                },
                onFailure = { error ->
                    _uiState.value = _uiState.value.copy(
                        isSaving = false,
                        errorMessage = error.message,
                    )
                },
            )
        }
    }
}

/*
 * Holds the expense screen state for one month and fetches that month's report from the
 * repository. Month navigation writes the new month and year into the shared state flow and then
 * calls load. load marks the screen as loading, fetches in the background, and applies the reply
 * only if that month is still selected.
 */
package com.melmevan.app.feature.expensetracker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ExpenseTrackerViewModel @Inject constructor(
    private val repository: ExpenseTrackerRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(ExpenseTrackerUiState())
    val uiState: StateFlow<ExpenseTrackerUiState> = _uiState.asStateFlow()

    init {
        load()
    }

    fun previousMonth() {
        val state = _uiState.value
        // YearMonth handles the year rollover, so January 2024 minus one month gives month 12 and
        // year 2023.
        val newDate = YearMonth.of(state.year, state.month).minusMonths(1)
        _uiState.value = state.copy(month = newDate.monthValue, year = newDate.year)
        load()
    }

    fun nextMonth() {
        val state = _uiState.value
        val newDate = YearMonth.of(state.year, state.month).plusMonths(1)
        _uiState.value = state.copy(month = newDate.monthValue, year = newDate.year)
        load()
    }

    /**
     * Clears any old error but keeps the previous report on screen until the new one arrives.
     */
    fun load() {
        val state = _uiState.value
        _uiState.value = state.copy(isLoading = true, errorMessage = null)

        // The check below compares against the month captured before launch. A dropped reply
        // leaves isLoading for the newer load to clear.
        viewModelScope.launch {
            // The repository already wraps the outcome in a Result.
            repository.getReport(month = state.month, year = state.year)
                // A slower reply for a month the user has already left would show under the new one.
                .takeIf { _uiState.value.month == state.month && _uiState.value.year == state.year }
                ?.onSuccess { report ->
                    _uiState.value = _uiState.value.copy(isLoading = false, report = report)
                }?.onFailure { err ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = err.message,
                    )
                }
        }
    }
}

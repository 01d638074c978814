/*
 * Holds the detail-screen state for one chitti and exposes it as a read-only StateFlow. The chitti
 * id comes from the saved navigation arguments. Loading starts in init and can be retried by
 * calling load again. Delete reports success through the deleted flag rather than navigating away
 * itself.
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
class ChittiDetailViewModel @Inject constructor(
    private val repository: ChittiRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * checkNotNull throws during construction if the argument is missing, so this view model never
     * exists without an id.
     */
    private val chittiId: Int = checkNotNull(savedStateHandle["chittiId"])

    private val _uiState = MutableStateFlow(ChittiDetailUiState())
    val uiState: StateFlow<ChittiDetailUiState> = _uiState.asStateFlow()

    init {
        load()
    }

    fun load() {
        // Clears any earlier error before the request, so a retry does not keep showing a stale
        // message.
        _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)
        viewModelScope.launch {
            repository.getChitti(chittiId)
                .onSuccess { detail ->
                    _uiState.value = ChittiDetailUiState(isLoading = false, detail = detail)
                }
                .onFailure { e ->
                    _uiState.value = _uiState.value.copy(isLoading = false, errorMessage = e.message)
                }
        }
    }

    fun delete() {
        viewModelScope.launch {
            repository.deleteChitti(chittiId)
                .onSuccess { _uiState.value = _uiState.value.copy(deleted = true) }
                .onFailure { _uiState.value = _uiState.value.copy(errorMessage = it.message) }
        }
    }
}

package com.melmevan.app.feature.chittis

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.melmevan.app.core.ui.components.FormScaffold
import com.melmevan.app.core.ui.components.rememberToast

/**
 * Add and edit form for a chitti; the view model picks the mode from the route's chittiId. A new
 * chitti gets one monthly schedule row per month from its start date.
 */
@Composable
fun AddChittiScreen(
    onBack: () -> Unit,
    onSaved: () -> Unit,
    viewModel: AddChittiViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()
    val showToast = rememberToast()

    // Keyed on saveSucceeded, so the toast and onSaved fire once when the flag turns true.
    LaunchedEffect(uiState.saveSucceeded) {
        if (uiState.saveSucceeded) {
            showToast(if (uiState.isEditMode) "Chitti updated successfully" else "Chitti added successfully")
            onSaved()
        }
    }

    FormScaffold(
        title = if (uiState.isEditMode) "Edit Chitti" else "Add Chitti",
        // In edit mode the form waits for the chitti to load.
        isLoading = uiState.isLoadingChitti,
        errorMessage = uiState.errorMessage,
        isSaving = uiState.isSaving,
        onBack = onBack,
        onSave = viewModel::save,
    ) {
        OutlinedTextField(value = uiState.chittiName, onValueChange = viewModel::onChittiNameChange, modifier = Modifier.fillMaxWidth(), label = { Text("Chitti Name") })
        OutlinedTextField(value = uiState.chittiValue, onValueChange = viewModel::onChittiValueChange, modifier = Modifier.fillMaxWidth(), label = { Text("Chitti Value") })
        OutlinedTextField(value = uiState.groupCount, onValueChange = viewModel::onGroupCountChange, modifier = Modifier.fillMaxWidth(), label = { Text("Group Count") })
        // The repository parses this as an ISO date, hence the format in the label.
        OutlinedTextField(value = uiState.startDate, onValueChange = viewModel::onStartDateChange, modifier = Modifier.fillMaxWidth(), label = { Text("Starting Date (yyyy-MM-dd)") })
        OutlinedTextField(value = uiState.noOfMonths, onValueChange = viewModel::onNoOfMonthsChange, modifier = Modifier.fillMaxWidth(), label = { Text("No. of Months") })
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = uiState.completed, onCheckedChange = viewModel::onCompletedChange)
            Text("Completed")
        }
    }
}

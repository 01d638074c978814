package com.melmevan.app.feature.bills

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.melmevan.app.core.ui.components.FormScaffold
import com.melmevan.app.core.ui.components.OptionDropdown
import com.melmevan.app.core.ui.components.rememberToast

/**
 * Add and edit form for a bill. Adding also records the bill's first transaction (dates, amount,
 * remarks); editing changes only the bill itself, so those fields are hidden in edit mode.
 */
@Composable
fun AddBillScreen(
    onBack: () -> Unit,
    onSaved: () -> Unit,
    viewModel: AddBillViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()
    val showToast = rememberToast()

    // Keyed on saveSucceeded, so the toast and onSaved fire once when the flag turns true.
    LaunchedEffect(uiState.saveSucceeded) {
        if (uiState.saveSucceeded) {
            showToast(if (uiState.isEditMode) "Bill updated successfully" else "Bill added successfully")
            onSaved()
        }
    }

    FormScaffold(
        title = if (uiState.isEditMode) "Edit Bill" else "Add Bill",
        // The form waits for the bill types, and in edit mode for the bill itself.
        isLoading = uiState.isLoadingOptions || uiState.isLoadingBill,
        errorMessage = uiState.errorMessage,
        isSaving = uiState.isSaving,
        onBack = onBack,
        onSave = viewModel::save,
    ) {
        OptionDropdown(
            label = "Bill Type",
            selectedText = uiState.selectedBillType?.typeName.orEmpty(),
            options = uiState.billTypeOptions,
            optionText = { it.typeName },
            onSelected = viewModel::onBillTypeSelected,
        )

        OutlinedTextField(value = uiState.billName, onValueChange = viewModel::onBillNameChange, modifier = Modifier.fillMaxWidth(), label = { Text("Bill Name") })
        OutlinedTextField(value = uiState.providerName, onValueChange = viewModel::onProviderNameChange, modifier = Modifier.fillMaxWidth(), label = { Text("Provider Name") })
        OutlinedTextField(value = uiState.serviceNo, onValueChange = viewModel::onServiceNoChange, modifier = Modifier.fillMaxWidth(), label = { Text("Service Number") })

        OptionDropdown(
            label = "Frequency",
            selectedText = uiState.frequency,
            options = frequencyOptions,
            optionText = { it },
            onSelected = viewModel::onFrequencyChange,
        )

        // Only a new bill sends a first transaction; updates never carry these fields.
        if (!uiState.isEditMode) {
            Text("First Transaction", style = MaterialTheme.typography.titleMedium)
            OutlinedTextField(value = uiState.billingDate, onValueChange = viewModel::onBillingDateChange, modifier = Modifier.fillMaxWidth(), label = { Text("Billing Date (yyyy-MM-dd)") })
            OutlinedTextField(value = uiState.dueDate, onValueChange = viewModel::onDueDateChange, modifier = Modifier.fillMaxWidth(), label = { Text("Due Date (yyyy-MM-dd)") })
            OutlinedTextField(value = uiState.amount, onValueChange = viewModel::onAmountChange, modifier = Modifier.fillMaxWidth(), label = { Text("Amount") })
            OutlinedTextField(value = uiState.remarks, onValueChange = viewModel::onRemarksChange, modifier = Modifier.fillMaxWidth(), label = { Text("Remarks") })
        }
    }
}

/*
 * One form serves both adding and editing a bank account. isEditMode from AddBankViewModel
 * switches the title, the toast text, and whether the Current Balance field is shown. Every field
 * is controlled by the view model's state. The two dropdowns pick from the loaded bankOptions and
 * from the fixed accountTypeOptions list. Save calls viewModel.save; when saveSucceeded turns
 * true, the screen shows a toast and then calls onDone.
 */
package com.melmevan.app.feature.banks

import androidx.compose.foundation.layout.fillMaxWidth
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

/** Add or edit a bank account; [onDone] runs once the save succeeds. */
@Composable
fun AddBankScreen(
    onBack: () -> Unit,
    onDone: () -> Unit,
    viewModel: AddBankViewModel = hiltViewModel(),
) {
    // collectAsState recomposes on each new state, so fields, flags and dropdown selections always
    // reflect the view model.
    val uiState by viewModel.uiState.collectAsState()
    // The toast function is remembered here because the effect below needs it when the save
    // succeeds.
    val showToast = rememberToast()

    // Keyed on saveSucceeded, so the effect restarts only when the flag changes. It acts once,
    // when the flag turns true, and not on every recomposition.
    LaunchedEffect(uiState.saveSucceeded) {
        if (uiState.saveSucceeded) {
            // isEditMode is read at the moment of success, so it picks between the "updated" and
            // "added" wording.
            showToast(if (uiState.isEditMode) "Bank account updated successfully" else "Bank account added successfully")
            // The toast is requested first and onDone second, so the message is shown before the
            // caller leaves this screen.
            onDone()
        }
    }

    // The form counts as loading while either of its two loading flags is set.
    FormScaffold(
        title = if (uiState.isEditMode) "Edit Bank Account" else "Add Bank Account",
        isLoading = uiState.isLoadingBankOptions || uiState.isLoadingBank,
        errorMessage = uiState.errorMessage,
        isSaving = uiState.isSaving,
        onBack = onBack,
        onSave = viewModel::save,
    ) {
        // The selected text is empty until a bank is chosen. Options come from uiState.bankOptions
        // and are shown by their bankName.
        OptionDropdown(
            label = "Bank",
            selectedText = uiState.selectedBank?.bankName.orEmpty(),
            options = uiState.bankOptions,
            optionText = { it.bankName },
            onSelected = viewModel::onBankSelected,
        )

        OutlinedTextField(
            value = uiState.accountName,
            onValueChange = viewModel::onAccountNameChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Account Name") },
        )
        OutlinedTextField(
            value = uiState.accountNumber,
            onValueChange = viewModel::onAccountNumberChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Account Number") },
        )

        // The chosen label is handed to onAccountTypeChange exactly as it appears in
        // accountTypeOptions.
        OptionDropdown(
            label = "Account Type",
            selectedText = uiState.accountType,
            options = accountTypeOptions,
            optionText = { it },
            onSelected = viewModel::onAccountTypeChange,
        )

        OutlinedTextField(
            value = uiState.ifscCode,
            onValueChange = viewModel::onIfscCodeChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("IFSC Code") },
        )
        OutlinedTextField(
            value = uiState.branchName,
            onValueChange = viewModel::onBranchNameChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Branch Name") },
        )
        // Amount and date fields are plain String fields with the default keyboard, and the state
        // keeps them exactly as typed.
        OutlinedTextField(
            value = uiState.openingBalance,
            onValueChange = viewModel::onOpeningBalanceChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Opening Balance") },
        )
        // A new account starts at its opening balance, so the current balance is edited only
        // on an existing account.
        if (uiState.isEditMode) {
            // Shown only in edit mode; on a new account this field never appears.
            OutlinedTextField(
                value = uiState.currentBalance,
                onValueChange = viewModel::onCurrentBalanceChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Current Balance") },
            )
        }
        OutlinedTextField(
            value = uiState.minimumBalance,
            onValueChange = viewModel::onMinimumBalanceChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Minimum Balance") },
        )
        // Free text with no date picker and no format hint in its label.
        OutlinedTextField(
            value = uiState.openingDate,
            onValueChange = viewModel::onOpeningDateChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Opening Date") },
        )
        OutlinedTextField(
            value = uiState.remarks,
            onValueChange = viewModel::onRemarksChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Remarks") },
        )
    }
}

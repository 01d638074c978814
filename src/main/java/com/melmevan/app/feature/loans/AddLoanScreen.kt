package com.melmevan.app.feature.loans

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

/**
 * Add and edit form for a loan; the view model picks the mode from the route's loanId. The EMI
 * schedule is built from tenure and start date when the loan is saved.
 */
@Composable
fun AddLoanScreen(
    onBack: () -> Unit,
    onSaved: () -> Unit,
    viewModel: AddLoanViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()
    val showToast = rememberToast()

    // Keyed on saveSucceeded, so the toast and onSaved fire once when the flag turns true.
    LaunchedEffect(uiState.saveSucceeded) {
        if (uiState.saveSucceeded) {
            showToast(if (uiState.isEditMode) "Loan updated successfully" else "Loan added successfully")
            onSaved()
        }
    }

    FormScaffold(
        title = if (uiState.isEditMode) "Edit Loan" else "Add Loan",
        // The form waits for the loan types, and in edit mode for the loan itself.
        isLoading = uiState.isLoadingOptions || uiState.isLoadingLoan,
        errorMessage = uiState.errorMessage,
        isSaving = uiState.isSaving,
        onBack = onBack,
        onSave = viewModel::save,
    ) {
        OptionDropdown(
            label = "Loan Type",
            selectedText = uiState.selectedLoanType?.loanTypeName.orEmpty(),
            options = uiState.loanTypeOptions,
            optionText = { it.loanTypeName },
            onSelected = viewModel::onLoanTypeSelected,
        )

        OutlinedTextField(value = uiState.loanName, onValueChange = viewModel::onLoanNameChange, modifier = Modifier.fillMaxWidth(), label = { Text("Loan Name") })
        OutlinedTextField(value = uiState.lenderName, onValueChange = viewModel::onLenderNameChange, modifier = Modifier.fillMaxWidth(), label = { Text("Lender Name") })
        OutlinedTextField(value = uiState.principalAmount, onValueChange = viewModel::onPrincipalAmountChange, modifier = Modifier.fillMaxWidth(), label = { Text("Principal Amount") })
        OutlinedTextField(value = uiState.outstandingAmount, onValueChange = viewModel::onOutstandingAmountChange, modifier = Modifier.fillMaxWidth(), label = { Text("Outstanding Amount") })
        OutlinedTextField(value = uiState.interestRate, onValueChange = viewModel::onInterestRateChange, modifier = Modifier.fillMaxWidth(), label = { Text("Interest Rate (%)") })
        OutlinedTextField(value = uiState.emiAmount, onValueChange = viewModel::onEmiAmountChange, modifier = Modifier.fillMaxWidth(), label = { Text("EMI Amount") })
        OutlinedTextField(value = uiState.tenureMonths, onValueChange = viewModel::onTenureMonthsChange, modifier = Modifier.fillMaxWidth(), label = { Text("Tenure (Months)") })
        // The repository parses this as an ISO date, hence the format in the label.
        OutlinedTextField(value = uiState.startDate, onValueChange = viewModel::onStartDateChange, modifier = Modifier.fillMaxWidth(), label = { Text("Start Date (yyyy-MM-dd)") })
        OutlinedTextField(value = uiState.remarks, onValueChange = viewModel::onRemarksChange, modifier = Modifier.fillMaxWidth(), label = { Text("Remarks") })
    }
}

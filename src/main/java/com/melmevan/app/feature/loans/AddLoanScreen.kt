package com.melmevan.app.feature.loans

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.melmevan.app.core.ui.components.OptionDropdown
import com.melmevan.app.core.ui.components.rememberToast

/**
 * Add and edit form for a loan; the view model picks the mode from the route's loanId. The EMI
 * schedule is built from tenure and start date when the loan is saved.
 */
@OptIn(ExperimentalMaterial3Api::class)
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

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(if (uiState.isEditMode) "Edit Loan" else "Add Loan") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
            )
        },
    ) { innerPadding ->
        // The form waits for the loan types, and in edit mode for the loan itself.
        if (uiState.isLoadingOptions || uiState.isLoadingLoan) {
            Box(Modifier.fillMaxSize().padding(innerPadding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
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

            uiState.errorMessage?.let {
                Text(text = it, color = MaterialTheme.colorScheme.error)
            }

            // Disabled while a save runs, so repeated taps cannot start a second one.
            Button(
                onClick = viewModel::save,
                modifier = Modifier.fillMaxWidth(),
                enabled = !uiState.isSaving,
            ) {
                if (uiState.isSaving) {
                    CircularProgressIndicator(modifier = Modifier.padding(2.dp))
                } else {
                    Text("Save")
                }
            }
        }
    }
}

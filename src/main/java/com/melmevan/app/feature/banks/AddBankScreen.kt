package com.melmevan.app.feature.banks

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

/** Add or edit a bank account; [onDone] runs once the save succeeds. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddBankScreen(
    onBack: () -> Unit,
    onDone: () -> Unit,
    viewModel: AddBankViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()
    val showToast = rememberToast()

    LaunchedEffect(uiState.saveSucceeded) {
        if (uiState.saveSucceeded) {
            showToast(if (uiState.isEditMode) "Bank account updated successfully" else "Bank account added successfully")
            onDone()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(if (uiState.isEditMode) "Edit Bank Account" else "Add Bank Account") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
            )
        },
    ) { innerPadding ->
        if (uiState.isLoadingBankOptions || uiState.isLoadingBank) {
            Box(Modifier.fillMaxSize().padding(innerPadding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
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
                OutlinedTextField(
                    value = uiState.openingBalance,
                    onValueChange = viewModel::onOpeningBalanceChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Opening Balance") },
                )
                // A new account starts at its opening balance, so the current balance is edited only
                // on an existing account.
                if (uiState.isEditMode) {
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

                uiState.errorMessage?.let {
                    Text(text = it, color = MaterialTheme.colorScheme.error)
                }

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
}

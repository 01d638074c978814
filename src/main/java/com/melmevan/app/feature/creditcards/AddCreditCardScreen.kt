package com.melmevan.app.feature.creditcards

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
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenu
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.melmevan.app.core.ui.components.rememberToast

/** Add or edit a credit card; [onSaved] runs once the save succeeds. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddCreditCardScreen(
    onBack: () -> Unit,
    onSaved: () -> Unit,
    viewModel: AddCreditCardViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()
    val showToast = rememberToast()

    LaunchedEffect(uiState.saveSucceeded) {
        if (uiState.saveSucceeded) {
            showToast(if (uiState.isEditMode) "Credit card updated successfully" else "Credit card added successfully")
            onSaved()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(if (uiState.isEditMode) "Edit Credit Card" else "Add Credit Card") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
            )
        },
    ) { innerPadding ->
        if (uiState.isLoadingOptions || uiState.isLoadingCard) {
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
                var bankExpanded by remember { mutableStateOf(false) }
                ExposedDropdownMenuBox(
                    expanded = bankExpanded,
                    onExpandedChange = { bankExpanded = it },
                ) {
                    OutlinedTextField(
                        value = uiState.selectedBank?.bankName.orEmpty(),
                        onValueChange = {},
                        modifier = Modifier.fillMaxWidth().menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable, enabled = true),
                        readOnly = true,
                        label = { Text("Bank") },
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = bankExpanded) },
                    )
                    ExposedDropdownMenu(
                        expanded = bankExpanded,
                        onDismissRequest = { bankExpanded = false },
                    ) {
                        uiState.bankOptions.forEach { bank ->
                            DropdownMenuItem(
                                text = { Text(bank.bankName) },
                                onClick = {
                                    viewModel.onBankSelected(bank)
                                    bankExpanded = false
                                },
                            )
                        }
                    }
                }

                var networkExpanded by remember { mutableStateOf(false) }
                ExposedDropdownMenuBox(
                    expanded = networkExpanded,
                    onExpandedChange = { networkExpanded = it },
                ) {
                    OutlinedTextField(
                        value = uiState.selectedNetwork?.networkName.orEmpty(),
                        onValueChange = {},
                        modifier = Modifier.fillMaxWidth().menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable, enabled = true),
                        readOnly = true,
                        label = { Text("Card Network") },
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = networkExpanded) },
                    )
                    ExposedDropdownMenu(
                        expanded = networkExpanded,
                        onDismissRequest = { networkExpanded = false },
                    ) {
                        uiState.networkOptions.forEach { network ->
                            DropdownMenuItem(
                                text = { Text(network.networkName) },
                                onClick = {
                                    viewModel.onNetworkSelected(network)
                                    networkExpanded = false
                                },
                            )
                        }
                    }
                }

                OutlinedTextField(
                    value = uiState.cardName,
                    onValueChange = viewModel::onCardNameChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Card Name") },
                )
                OutlinedTextField(
                    value = uiState.last4,
                    onValueChange = viewModel::onLast4Change,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Last 4 Digits") },
                )
                OutlinedTextField(
                    value = uiState.creditLimit,
                    onValueChange = viewModel::onCreditLimitChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Credit Limit") },
                )
                OutlinedTextField(
                    value = uiState.outstanding,
                    onValueChange = viewModel::onOutstandingChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Outstanding") },
                )
                OutlinedTextField(
                    value = uiState.billingDay,
                    onValueChange = viewModel::onBillingDayChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Billing Day") },
                )
                OutlinedTextField(
                    value = uiState.dueDay,
                    onValueChange = viewModel::onDueDayChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Due Day") },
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

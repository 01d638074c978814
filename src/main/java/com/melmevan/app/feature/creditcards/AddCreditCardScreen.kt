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
                OptionDropdown(
                    label = "Bank",
                    selectedText = uiState.selectedBank?.bankName.orEmpty(),
                    options = uiState.bankOptions,
                    optionText = { it.bankName },
                    onSelected = viewModel::onBankSelected,
                )

                OptionDropdown(
                    label = "Card Network",
                    selectedText = uiState.selectedNetwork?.networkName.orEmpty(),
                    options = uiState.networkOptions,
                    optionText = { it.networkName },
                    onSelected = viewModel::onNetworkSelected,
                )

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

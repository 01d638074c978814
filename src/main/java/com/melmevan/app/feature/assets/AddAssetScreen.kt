/*
 * Renders one form that both adds and edits an asset, driven entirely by AddAssetViewModel's
 * uiState flow. Create mode shows a row of type chips; the chosen kind then selects one of three
 * field groups, and a Save button calls viewModel.save. Every text field shows a string from the
 * state and sends each edit straight to a matching view-model handler, so the view model owns all
 * form values. The only local state is whether the insurance dropdown is open. A successful save
 * comes back as uiState.saveSucceeded, which shows a toast and then calls onSaved.
 */
package com.melmevan.app.feature.assets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenu
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.melmevan.app.core.ui.components.rememberToast

/**
 * Entry composable for the asset form. onBack is used only by the top-bar arrow, and onSaved only
 * after the view model reports a successful save; the view model defaults to the Hilt-provided
 * instance for the current navigation scope.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddAssetScreen(
    onBack: () -> Unit,
    onSaved: () -> Unit,
    viewModel: AddAssetViewModel = hiltViewModel(),
) {
    // Each new emission of the view model's state flow recomposes the screen with the fresh
    // snapshot.
    val uiState by viewModel.uiState.collectAsState()
    val showToast = rememberToast()

    // Keyed on saveSucceeded, so the effect restarts only when that flag changes. It also runs on
    // first composition with the flag false, which is why the body checks it again. A change from
    // false to true fires the toast and onSaved once; later recompositions with the flag still
    // true do not repeat them.
    LaunchedEffect(uiState.saveSucceeded) {
        if (uiState.saveSucceeded) {
            // The message is picked from isEditMode at the moment the effect runs.
            showToast(if (uiState.isEditMode) "Asset updated successfully" else "Asset added successfully")
            onSaved()
        }
    }

    // Modifier order matters here. The Scaffold padding is applied before verticalScroll so
    // content stays clear of the top bar. The 16.dp padding comes after the scroll, so it sits
    // inside the scrolled content and moves with it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(if (uiState.isEditMode) "Edit Asset" else "Add Asset") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // The auto-mirrored arrow flips direction in right-to-left layouts.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Shown while the asset being edited is loading.
            if (uiState.isLoadingAsset) CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            // The kind can only be picked when creating; in edit mode the chips and the notice are
            // hidden, so the kind cannot be changed here.
            if (!uiState.isEditMode) {
                Text("Asset Type", style = MaterialTheme.typography.labelLarge)
                // kind holds a single value, so at most one chip shows as selected, and none while
                // kind is null.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    FilterChip(
                        selected = uiState.kind == AssetKind.GOLD,
                        onClick = { viewModel.onKindSelected(AssetKind.GOLD) },
                        label = { Text("Gold") },
                    )
                    FilterChip(
                        selected = uiState.kind == AssetKind.FD,
                        onClick = { viewModel.onKindSelected(AssetKind.FD) },
                        label = { Text("FD") },
                    )
                    FilterChip(
                        selected = uiState.kind == AssetKind.INSURANCE,
                        onClick = { viewModel.onKindSelected(AssetKind.INSURANCE) },
                        label = { Text("Insurance") },
                    )
                }
                // Static notice listing the asset types this form does not offer.
                Text(
                    "Mutual Fund, RD and NPS aren't supported in the app yet - add those from the web.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            // The branches cover GOLD, FD, INSURANCE and null, so adding a value to AssetKind
            // makes this when fail to compile until it gets a branch. With null, no fields are
            // shown until a chip is chosen.
            when (uiState.kind) {
                AssetKind.GOLD -> GoldFields(uiState, viewModel)
                AssetKind.FD -> FdFields(uiState, viewModel)
                AssetKind.INSURANCE -> InsuranceFields(uiState, viewModel)
                null -> Unit
            }

            // Any error from the view model is shown just above the Save button and disappears
            // when the state clears it.
            uiState.errorMessage?.let {
                Text(it, color = MaterialTheme.colorScheme.error)
            }
            // With no kind chosen there are no fields to submit, so the button is not shown at
            // all.
            if (uiState.kind != null) {
                // The button is disabled while isSaving is true, so repeated taps cannot start a
                // second save while one is running.
                Button(
                    onClick = viewModel::save,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !uiState.isSaving,
                ) {
                    // The spinner takes the label's place during a save; the button keeps its full
                    // width.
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

/**
 * Emits the fields straight into the caller's Column, so they get its 12.dp spacing and scrolling.
 * Each field reads one state property and writes back through the matching handler.
 */
@Composable
private fun GoldFields(state: AddAssetUiState, model: AddAssetViewModel) {
    OutlinedTextField(value = state.name, onValueChange = model::onNameChange, modifier = Modifier.fillMaxWidth(), label = { Text("Name") })
    OutlinedTextField(value = state.goldType, onValueChange = model::onGoldTypeChange, modifier = Modifier.fillMaxWidth(), label = { Text("Gold Type") })
    OutlinedTextField(value = state.provider, onValueChange = model::onProviderChange, modifier = Modifier.fillMaxWidth(), label = { Text("Provider") })
    OutlinedTextField(value = state.purity, onValueChange = model::onPurityChange, modifier = Modifier.fillMaxWidth(), label = { Text("Purity") })
    OutlinedTextField(value = state.startDate, onValueChange = model::onStartDateChange, modifier = Modifier.fillMaxWidth(), label = { Text("Start Date") })
    OutlinedTextField(value = state.weight, onValueChange = model::onWeightChange, modifier = Modifier.fillMaxWidth(), label = { Text("Weight") })
    OutlinedTextField(value = state.purchaseRate, onValueChange = model::onPurchaseRateChange, modifier = Modifier.fillMaxWidth(), label = { Text("Purchase Rate") })
    OutlinedTextField(value = state.purchaseValue, onValueChange = model::onPurchaseValueChange, modifier = Modifier.fillMaxWidth(), label = { Text("Purchase Value") })
    OutlinedTextField(value = state.currentRate, onValueChange = model::onCurrentRateChange, modifier = Modifier.fillMaxWidth(), label = { Text("Current Rate") })
    OutlinedTextField(value = state.currentValue, onValueChange = model::onCurrentValueChange, modifier = Modifier.fillMaxWidth(), label = { Text("Current Value") })
    OutlinedTextField(value = state.remarks, onValueChange = model::onRemarksChange, modifier = Modifier.fillMaxWidth(), label = { Text("Remarks") })
}

/**
 * FD fields share several state properties with the other groups. purchaseValue is shown here as
 * "Principal Amount", while name, provider, startDate, currentValue and remarks appear in all
 * three groups.
 */
@Composable
private fun FdFields(state: AddAssetUiState, model: AddAssetViewModel) {
    OutlinedTextField(value = state.name, onValueChange = model::onNameChange, modifier = Modifier.fillMaxWidth(), label = { Text("Name") })
    OutlinedTextField(value = state.provider, onValueChange = model::onProviderChange, modifier = Modifier.fillMaxWidth(), label = { Text("Provider") })
    OutlinedTextField(value = state.startDate, onValueChange = model::onStartDateChange, modifier = Modifier.fillMaxWidth(), label = { Text("Start Date") })
    OutlinedTextField(value = state.purchaseValue, onValueChange = model::onPurchaseValueChange, modifier = Modifier.fillMaxWidth(), label = { Text("Principal Amount") })
    OutlinedTextField(value = state.interestRate, onValueChange = model::onInterestRateChange, modifier = Modifier.fillMaxWidth(), label = { Text("Interest Rate") })
    OutlinedTextField(value = state.tenure, onValueChange = model::onTenureChange, modifier = Modifier.fillMaxWidth(), label = { Text("Tenure") })
    OutlinedTextField(value = state.maturityDate, onValueChange = model::onMaturityDateChange, modifier = Modifier.fillMaxWidth(), label = { Text("Maturity Date") })
    OutlinedTextField(value = state.maturityAmount, onValueChange = model::onMaturityAmountChange, modifier = Modifier.fillMaxWidth(), label = { Text("Maturity Amount") })
    OutlinedTextField(value = state.currentValue, onValueChange = model::onCurrentValueChange, modifier = Modifier.fillMaxWidth(), label = { Text("Current Value") })
    // The Row only lines the checkbox up with its label; the label text itself is not clickable,
    // so only the box toggles autoRenew.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = state.autoRenew, onCheckedChange = model::onAutoRenewChange)
        Text("Auto Renew")
    }
    OutlinedTextField(value = state.remarks, onValueChange = model::onRemarksChange, modifier = Modifier.fillMaxWidth(), label = { Text("Remarks") })
}

/**
 * The dropdown's open flag lives here with remember, not in the view model. It resets to closed
 * whenever this group leaves composition, for example when the kind switches away from INSURANCE.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun InsuranceFields(state: AddAssetUiState, model: AddAssetViewModel) {
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
    ) {
        // Read-only display of the chosen type's assetType, or an empty string when nothing is
        // selected. The PrimaryNotEditable anchor makes a tap on the field open the menu instead
        // of the keyboard.
        OutlinedTextField(
            value = state.selectedInsuranceType?.let { it.assetType } ?: "",
            onValueChange = {},
            readOnly = true,
            modifier = Modifier
                .fillMaxWidth()
                .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable, enabled = true),
            label = { Text("Insurance Type") },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
        )
        // Tapping outside the menu closes it without changing the selection.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // One item per option in the state, in list order; an empty list opens an empty menu.
            // Choosing an item hands it to the view model and closes the menu.
            state.insuranceTypeOptions.forEach { type ->
                DropdownMenuItem(
                    text = { Text(type.assetType) },
                    onClick = {
                        model.onInsuranceTypeSelected(type)
                        expanded = false
                    },
                )
            }
        }
    }
    OutlinedTextField(value = state.name, onValueChange = model::onNameChange, modifier = Modifier.fillMaxWidth(), label = { Text("Name") })
    OutlinedTextField(value = state.provider, onValueChange = model::onProviderChange, modifier = Modifier.fillMaxWidth(), label = { Text("Provider") })
    // accountNo holds the policy number for insurance.
    OutlinedTextField(value = state.accountNo, onValueChange = model::onAccountNoChange, modifier = Modifier.fillMaxWidth(), label = { Text("Policy Number") })
    OutlinedTextField(value = state.insurancePlanType, onValueChange = model::onInsurancePlanTypeChange, modifier = Modifier.fillMaxWidth(), label = { Text("Plan Type") })
    OutlinedTextField(value = state.policyHolder, onValueChange = model::onPolicyHolderChange, modifier = Modifier.fillMaxWidth(), label = { Text("Policy Holder") })
    OutlinedTextField(value = state.nomineeName, onValueChange = model::onNomineeNameChange, modifier = Modifier.fillMaxWidth(), label = { Text("Nominee Name") })
    OutlinedTextField(value = state.nomineeRelationship, onValueChange = model::onNomineeRelationshipChange, modifier = Modifier.fillMaxWidth(), label = { Text("Nominee Relationship") })
    OutlinedTextField(value = state.startDate, onValueChange = model::onStartDateChange, modifier = Modifier.fillMaxWidth(), label = { Text("Start Date") })
    OutlinedTextField(value = state.maturityDate, onValueChange = model::onMaturityDateChange, modifier = Modifier.fillMaxWidth(), label = { Text("Maturity Date") })
    OutlinedTextField(value = state.policyTerm, onValueChange = model::onPolicyTermChange, modifier = Modifier.fillMaxWidth(), label = { Text("Policy Term") })
    OutlinedTextField(value = state.coverageAmount, onValueChange = model::onCoverageAmountChange, modifier = Modifier.fillMaxWidth(), label = { Text("Coverage Amount") })
    OutlinedTextField(value = state.premiumAmount, onValueChange = model::onPremiumAmountChange, modifier = Modifier.fillMaxWidth(), label = { Text("Premium Amount") })
    OutlinedTextField(value = state.investedAmount, onValueChange = model::onInvestedAmountChange, modifier = Modifier.fillMaxWidth(), label = { Text("Invested Amount") })
    OutlinedTextField(value = state.currentValue, onValueChange = model::onCurrentValueChange, modifier = Modifier.fillMaxWidth(), label = { Text("Current Value") })
    OutlinedTextField(value = state.expectedReturn, onValueChange = model::onExpectedReturnChange, modifier = Modifier.fillMaxWidth(), label = { Text("Expected Return") })
    // maturityAmount is the same state property shown in the FD group.
    OutlinedTextField(value = state.maturityAmount, onValueChange = model::onMaturityAmountChange, modifier = Modifier.fillMaxWidth(), label = { Text("Maturity Amount") })
    OutlinedTextField(value = state.remarks, onValueChange = model::onRemarksChange, modifier = Modifier.fillMaxWidth(), label = { Text("Remarks") })
}

/*
 * Renders the add or edit form for a credit card, with every field read from the view model's
 * uiState and every change sent back through its handlers. Save calls viewModel.save. When the
 * state later reports saveSucceeded, a toast is shown and onSaved runs. The title and the toast
 * wording both switch on isEditMode.
 */
package com.melmevan.app.feature.creditcards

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

/** Add or edit a credit card; [onSaved] runs once the save succeeds. */
@Composable
fun AddCreditCardScreen(
    onBack: () -> Unit,
    onSaved: () -> Unit,
    viewModel: AddCreditCardViewModel = hiltViewModel(),
) {
    // Every field below is drawn from this snapshot, so the text fields are controlled: typed text
    // appears only after the view model puts it into uiState.
    val uiState by viewModel.uiState.collectAsState()
    val showToast = rememberToast()

    // Keyed on saveSucceeded, so the effect restarts only when the flag changes. A false value,
    // whether initial or reset, does nothing.
    LaunchedEffect(uiState.saveSucceeded) {
        if (uiState.saveSucceeded) {
            // The message follows isEditMode: editing says "updated" and a new card says "added".
            showToast(if (uiState.isEditMode) "Credit card updated successfully" else "Credit card added successfully")
            onSaved()
        }
    }

    // The form counts as loading while either the options or the card are still loading.
    FormScaffold(
        title = if (uiState.isEditMode) "Edit Credit Card" else "Add Credit Card",
        isLoading = uiState.isLoadingOptions || uiState.isLoadingCard,
        errorMessage = uiState.errorMessage,
        isSaving = uiState.isSaving,
        onBack = onBack,
        onSave = viewModel::save,
    ) {
        // With no bank chosen, orEmpty gives an empty string, so the field shows blank. Picking an
        // option hands the whole option object to onBankSelected.
        OptionDropdown(
            label = "Bank",
            selectedText = uiState.selectedBank?.bankName.orEmpty(),
            options = uiState.bankOptions,
            optionText = { it.bankName },
            onSelected = viewModel::onBankSelected,
        )

        // Works like the bank picker, with networkName as the shown text and onNetworkSelected
        // receiving the choice.
        OptionDropdown(
            label = "Card Network",
            selectedText = uiState.selectedNetwork?.networkName.orEmpty(),
            options = uiState.networkOptions,
            optionText = { it.networkName },
            onSelected = viewModel::onNetworkSelected,
        )

        // Values stay plain strings here, and nothing in this screen parses or checks them.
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
        // The numeric fields set no keyboard type or input filter, so any text typed reaches the
        // view model's handlers.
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
    }
}

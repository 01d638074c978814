/*
 * Renders the add and edit form for an expense, with title and toast wording chosen by isEditMode.
 * Every field shows a value from the view model's state and sends each change back through a view
 * model handler, so the screen keeps no copy of the input. The merchant list is filtered here on
 * each recomposition, by the chosen category and the typed text, before it is handed to
 * MerchantField. That field keeps its own dropdown-open flag. Success flows back through
 * saveSucceeded, which triggers a toast and then onSaved.
 */
package com.melmevan.app.feature.expense

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenu
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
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
import com.melmevan.app.core.ui.components.FormScaffold
import com.melmevan.app.core.ui.components.OptionDropdown
import com.melmevan.app.core.ui.components.rememberToast

/**
 * Adds an expense, or edits one when the route carries an expenseId; onSaved fires once the save
 * has succeeded.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddExpenseScreen(
    onBack: () -> Unit,
    onSaved: () -> Unit,
    viewModel: AddExpenseViewModel = hiltViewModel(),
) {
    // The whole form is redrawn from this snapshot on every state change.
    val uiState by viewModel.uiState.collectAsState()
    val showToast = rememberToast()

    // The effect is keyed on saveSucceeded, so it runs again only when that value changes. A false
    // value does nothing, while a change to true shows the toast and then calls onSaved.
    LaunchedEffect(uiState.saveSucceeded) {
        if (uiState.saveSucceeded) {
            showToast(if (uiState.isEditMode) "Expense updated successfully" else "Expense added successfully")
            onSaved()
        }
    }

    // FormScaffold receives the error, the saving flag and viewModel::save. The field layout is
    // supplied as its content.
    FormScaffold(
        title = if (uiState.isEditMode) "Edit Expense" else "Add Expense",
        errorMessage = uiState.errorMessage,
        isSaving = uiState.isSaving,
        onBack = onBack,
        onSave = viewModel::save,
    ) {
        // Shown while the option lists, or the expense being edited, are still loading.
        if (uiState.isLoadingOptions || uiState.isLoadingExpense) {
            // align(CenterHorizontally) needs a ColumnScope, so the form content is placed in a
            // column. The spinner appears above the fields, which stay on screen while it shows.
            CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
        }

        // The date is plain text sent straight to the view model, and nothing parses it here.
        OutlinedTextField(
            value = uiState.expenseDate,
            onValueChange = viewModel::onExpenseDateChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Expense Date") },
        )

        // With no category chosen, the selected text is empty.
        OptionDropdown(
            label = "Category",
            selectedText = uiState.selectedCategory?.categoryName.orEmpty(),
            options = uiState.categoryOptions,
            optionText = { it.categoryName },
            onSelected = viewModel::onCategorySelected,
        )

        // Only the subcategories of the chosen category are offered.
        OptionDropdown(
            label = "Subcategory",
            selectedText = uiState.selectedSubcategory?.subcategoryName.orEmpty(),
            options = uiState.subcategoriesForSelectedCategory,
            optionText = { it.subcategoryName },
            onSelected = viewModel::onSubcategorySelected,
        )

        // The filter keeps a merchant only when its category matches and its name contains the
        // trimmed input, ignoring case. For example, with category 3 chosen and "caf" typed, a
        // merchant in category 5 is dropped and one with no category is kept if "caf" is in its
        // name. Empty input matches every name, because contains("") is true.
        MerchantField(
            merchantName = uiState.merchantName,
            merchants = uiState.merchantOptions.filter { merchant ->
                // Before a category is chosen, and for merchants with no category, any
                // category fits; typed text narrows the list.
                val categoryId = uiState.selectedCategory?.id
                (categoryId == null || merchant.categoryId == null || merchant.categoryId == categoryId) &&
                    merchant.merchantName.contains(uiState.merchantName.trim(), ignoreCase = true)
            },
            onNameChange = viewModel::onMerchantNameChange,
            onMerchantSelected = viewModel::onMerchantSelected,
        )

        // Suggestions for the chosen category; a tap fills the merchant name.
        if (uiState.merchantSuggestions.isNotEmpty()) {
            // horizontalScroll lets the row of chips grow wider than the screen.
            Row(
                modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // A chip counts as selected only when merchantName equals it exactly, with case
                // and spaces included.
                uiState.merchantSuggestions.forEach { suggestion ->
                    FilterChip(
                        selected = uiState.merchantName == suggestion,
                        onClick = { viewModel.selectMerchantSuggestion(suggestion) },
                        label = { Text(suggestion) },
                    )
                }
            }
        }

        // The payment mode choice decides which account picker appears below.
        OptionDropdown(
            label = "Payment Mode",
            selectedText = uiState.selectedPaymentMode?.paymentMode.orEmpty(),
            options = uiState.paymentModeOptions,
            optionText = { it.paymentMode },
            onSelected = viewModel::onPaymentModeSelected,
        )

        // The pickers follow the payment mode's text (see AddExpenseUiState).
        if (uiState.showBankAccountPicker) {
            // A null shortName leaves a leading " - ", so a bank with no short name and the
            // account name "Savings" shows as " - Savings". The same text is built for the option
            // list and for the selection.
            OptionDropdown(
                label = "Bank Account",
                selectedText = uiState.selectedBank?.let { "${it.shortName.orEmpty()} - ${it.accountName}" }.orEmpty(),
                options = uiState.bankOptions,
                optionText = { "${it.shortName.orEmpty()} - ${it.accountName}" },
                onSelected = viewModel::onBankSelected,
            )
        }
        // Both pickers can be shown at once if both flags are true. Cards are labelled as the name
        // followed by the last four digits in parentheses.
        if (uiState.showCreditCardPicker) {
            OptionDropdown(
                label = "Credit Card",
                selectedText = uiState.selectedCard?.let { "${it.cardName} (${it.cardNumberLast4})" }.orEmpty(),
                options = uiState.cardOptions,
                optionText = { "${it.cardName} (${it.cardNumberLast4})" },
                onSelected = viewModel::onCardSelected,
            )
        }

        // The amount stays raw text here. Any parsing or checking happens outside this screen.
        OutlinedTextField(
            value = uiState.amount,
            onValueChange = viewModel::onAmountChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Amount") },
        )
        // Expense Type is free text with no list of options.
        OutlinedTextField(
            value = uiState.expenseType,
            onValueChange = viewModel::onExpenseTypeChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Expense Type") },
        )
        // Description is the last field, and every change goes straight to the view model.
        OutlinedTextField(
            value = uiState.description,
            onValueChange = viewModel::onDescriptionChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Description") },
        )
    }
}

/** A typed merchant name, or one picked from the known merchants that match it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MerchantField(
    merchantName: String,
    merchants: List<Merchant>,
    onNameChange: (String) -> Unit,
    onMerchantSelected: (Merchant) -> Unit,
) {
    // The open flag is remembered per composition and is not part of the view model's state.
    var expanded by remember { mutableStateOf(false) }
    // The menu opens only when the flag is set and at least one merchant matches. If filtering
    // leaves none, the menu hides but the flag stays true, so the menu reappears once the typed
    // text matches again.
    ExposedDropdownMenuBox(
        expanded = expanded && merchants.isNotEmpty(),
        onExpandedChange = { expanded = it },
    ) {
        // Every edit reports the new text and opens the menu, which shows matches as the user
        // types.
        OutlinedTextField(
            value = merchantName,
            onValueChange = {
                onNameChange(it)
                expanded = true
            },
            modifier = Modifier.fillMaxWidth().menuAnchor(ExposedDropdownMenuAnchorType.PrimaryEditable, enabled = true),
            singleLine = true,
            label = { Text("Merchant") },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded && merchants.isNotEmpty()) },
        )
        // The expanded condition repeats the one on the box and on the trailing icon, so the
        // arrow, the box and the menu stay in step.
        ExposedDropdownMenu(
            expanded = expanded && merchants.isNotEmpty(),
            onDismissRequest = { expanded = false },
        ) {
            // Picking a merchant passes the whole Merchant object, not just its name, and then
            // closes the menu.
            merchants.forEach { merchant ->
                DropdownMenuItem(
                    text = { Text(merchant.merchantName) },
                    onClick = {
                        onMerchantSelected(merchant)
                        expanded = false
                    },
                )
            }
        }
    }
}

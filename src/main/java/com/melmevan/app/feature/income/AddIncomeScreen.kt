/*
 * Renders a form for adding or editing an income record, driven entirely by the state exposed by
 * AddIncomeViewModel. The screen collects that state, shows it in text fields and two dropdowns,
 * and forwards every edit, selection and the save click to the view model. It keeps only the open
 * or closed state of the two menus itself. When the state reports a successful save, it shows a
 * toast and calls onSaved once.
 */
package com.melmevan.app.feature.income

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.melmevan.app.core.ui.components.rememberToast

/**
 * The title, toast text and save behaviour switch between add and edit wording based on
 * uiState.isEditMode. The view model is supplied by Hilt unless a caller passes one in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddIncomeScreen(
    onBack: () -> Unit,
    onSaved: () -> Unit,
    viewModel: AddIncomeViewModel = hiltViewModel(),
) {
    // Every recomposition reads this snapshot, so all fields reflect the latest view model state.
    val uiState by viewModel.uiState.collectAsState()
    val showToast = rememberToast()

    // Keyed on saveSucceeded, so the effect restarts only when that flag changes; the toast and
    // navigation run once per change to true, not on every recomposition.
    LaunchedEffect(uiState.saveSucceeded) {
        if (uiState.saveSucceeded) {
            showToast(if (uiState.isEditMode) "Income updated successfully" else "Income added successfully")
            onSaved()
        }
    }

    // innerPadding is applied before verticalScroll so the scrolling area starts below the top
    // bar, while the 16.dp padding applied after it scrolls along with the content.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(if (uiState.isEditMode) "Edit Income" else "Add Income") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The date is kept as the raw text typed, with no picker or formatting here.
            OutlinedTextField(
                value = uiState.incomeDate,
                onValueChange = viewModel::onIncomeDateChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Income Date") },
            )

            // The menu's open state is local UI state held with remember, so it survives
            // recomposition but is not kept in the view model.
            var categoryExpanded by remember { mutableStateOf(false) }
            ExposedDropdownMenuBox(
                expanded = categoryExpanded,
                onExpandedChange = { categoryExpanded = it },
            ) {
                // The field is read-only with a no-op onValueChange, so the category can only
                // change through a menu item; PrimaryNotEditable makes taps on it toggle the menu.
                OutlinedTextField(
                    value = uiState.selectedCategory?.categoryName.orEmpty(),
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth().menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable, enabled = true),
                    readOnly = true,
                    label = { Text("Category") },
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = categoryExpanded) },
                )
                ExposedDropdownMenu(
                    expanded = categoryExpanded,
                    onDismissRequest = { categoryExpanded = false },
                ) {
                    // Picking an item reports it to the view model and then closes the menu, so
                    // the field updates from the new state on the next recomposition.
                    uiState.categoryOptions.forEach { category ->
                        DropdownMenuItem(
                            text = { Text(category.categoryName) },
                            onClick = {
                                viewModel.onCategorySelected(category)
                                categoryExpanded = false
                            },
                        )
                    }
                }
            }

            // Has its own remembered flag, so the bank menu opens and closes independently of the
            // category menu.
            var bankExpanded by remember { mutableStateOf(false) }
            ExposedDropdownMenuBox(
                expanded = bankExpanded,
                onExpandedChange = { bankExpanded = it },
            ) {
                // A bank is shown as shortName, a dash, then accountName; with shortName "ABC" and
                // accountName "Main" this gives "ABC - Main", and a null shortName gives " -
                // Main". With no bank selected the field is empty.
                OutlinedTextField(
                    value = uiState.selectedBank?.let { "${it.shortName.orEmpty()} - ${it.accountName}" }.orEmpty(),
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth().menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable, enabled = true),
                    readOnly = true,
                    label = { Text("Bank Account") },
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = bankExpanded) },
                )
                ExposedDropdownMenu(
                    expanded = bankExpanded,
                    onDismissRequest = { bankExpanded = false },
                ) {
                    uiState.bankOptions.forEach { bank ->
                        DropdownMenuItem(
                            text = { Text("${bank.shortName.orEmpty()} - ${bank.accountName}") },
                            onClick = {
                                viewModel.onBankSelected(bank)
                                bankExpanded = false
                            },
                        )
                    }
                }
            }

            // The amount is passed to the view model as typed text; this screen does no numeric
            // parsing.
            OutlinedTextField(
                value = uiState.amount,
                onValueChange = viewModel::onAmountChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Amount") },
            )
            OutlinedTextField(
                value = uiState.source,
                onValueChange = viewModel::onSourceChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Source") },
            )
            OutlinedTextField(
                value = uiState.remarks,
                onValueChange = viewModel::onRemarksChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Remarks") },
            )

            // Shown only while errorMessage is non-null.
            uiState.errorMessage?.let {
                Text(text = it, color = MaterialTheme.colorScheme.error)
            }

            // Disabled while a save is running, so repeated taps cannot start another save.
            Button(
                onClick = viewModel::save,
                modifier = Modifier.fillMaxWidth(),
                enabled = !uiState.isSaving,
            ) {
                // While saving, a spinner replaces the label inside the disabled button.
                if (uiState.isSaving) {
                    CircularProgressIndicator(modifier = Modifier.padding(2.dp))
                } else {
                    Text("Save")
                }
            }
        }
    }
}

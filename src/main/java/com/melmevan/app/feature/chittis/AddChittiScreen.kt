package com.melmevan.app.feature.chittis

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import com.melmevan.app.core.ui.components.rememberToast

/**
 * Add and edit form for a chitti; the view model picks the mode from the route's chittiId. A new
 * chitti gets one monthly schedule row per month from its start date.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddChittiScreen(
    onBack: () -> Unit,
    onSave: () -> Unit,
    viewModel: AddChittiViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()
    val showToast = rememberToast()

    // Keyed on saveSucceeded, so the toast and onSave fire once when the flag turns true.
    LaunchedEffect(uiState.saveSucceeded) {
        if (uiState.saveSucceeded) {
            showToast(if (uiState.isEditMode) "Chitti updated successfully" else "Chitti added successfully")
            onSave()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(if (uiState.isEditMode) "Edit Chitti" else "Add Chitti") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
            )
        },
    ) { innerPadding ->
        // In edit mode the form waits for the chitti to load.
        if (uiState.isLoadingChitti) {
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
            OutlinedTextField(value = uiState.chittiName, onValueChange = viewModel::onChittiNameChange, modifier = Modifier.fillMaxWidth(), label = { Text("Chitti Name") })
            OutlinedTextField(value = uiState.chittiValue, onValueChange = viewModel::onChittiValueChange, modifier = Modifier.fillMaxWidth(), label = { Text("Chitti Value") })
            OutlinedTextField(value = uiState.groupCount, onValueChange = viewModel::onGroupCountChange, modifier = Modifier.fillMaxWidth(), label = { Text("Group Count") })
            // The repository parses this as an ISO date, hence the format in the label.
            OutlinedTextField(value = uiState.startDate, onValueChange = viewModel::onStartDateChange, modifier = Modifier.fillMaxWidth(), label = { Text("Starting Date (yyyy-MM-dd)") })
            OutlinedTextField(value = uiState.noOfMonths, onValueChange = viewModel::onNoOfMonthsChange, modifier = Modifier.fillMaxWidth(), label = { Text("No. of Months") })
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = uiState.completed, onCheckedChange = viewModel::onCompletedChange)
                Text("Completed")
            }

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

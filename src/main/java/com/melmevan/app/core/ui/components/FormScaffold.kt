/*
 * Frames a form in a Scaffold and shows either a centred spinner or a scrolling column, decided by
 * isLoading alone. The caller owns all form state: the fields slot, errorMessage and isSaving are
 * read on every composition, and only onBack and onSave report back. Loading and saving behave
 * differently. isLoading removes the whole form, while isSaving keeps the fields on screen and
 * changes only the button.
 */
package com.melmevan.app.core.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The frame of an add/edit screen: a top bar with Back, a spinner while [isLoading], else the
 * scrolling [fields] followed by [errorMessage] and a Save button that runs [onSave].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FormScaffold(
    title: String,
    errorMessage: String?,
    isSaving: Boolean,
    onBack: () -> Unit,
    onSave: () -> Unit,
    isLoading: Boolean = false,
    fields: @Composable ColumnScope.() -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
            )
        },
    ) { innerPadding ->
        if (isLoading) {
            // The inner padding keeps the spinner clear of the top bar. In this branch the fields
            // are not composed, so any state they hold with remember is dropped and created again
            // when loading ends.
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
            // The caller's fields come first, so the error text and Save button always sit at the
            // end of the scrolled content. The scroll sits inside the Scaffold padding, and the
            // 16dp padding after it insets the scrolled content.
            fields()

            // Shown only when errorMessage is non-null; an empty string still takes a row and its
            // 12dp spacing.
            errorMessage?.let {
                Text(text = it, color = MaterialTheme.colorScheme.error)
            }

            // Disabled while a save runs, so repeated taps cannot start a second one.
            Button(
                onClick = onSave,
                modifier = Modifier.fillMaxWidth(),
                enabled = !isSaving,
            ) {
                // While saving, the spinner replaces the label with no explicit size, so it takes
                // the indicator's default size inside the button.
                if (isSaving) {
                    CircularProgressIndicator(modifier = Modifier.padding(2.dp))
                } else {
                    Text("Save")
                }
            }
        }
    }
}

/*
 * Wraps a detail screen in a Scaffold whose body depends on [item], isLoading and errorMessage,
 * all owned by the caller. The only state kept here is a remembered confirmDelete flag, which puts
 * a dialog in front of deletion. Taps go out only through onBack, onEdit and onDelete. The body
 * checks item before anything else, so once an item is present, later loading or errors never
 * replace it.
 */
package com.melmevan.app.core.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The frame of a detail screen: Back, and Edit and Delete once [item] has loaded (Delete asks first,
 * with [deleteTitle] and [deleteText]); a spinner during the first load, its error if it fails, else
 * [content]. A failed reload keeps [item] on screen, so [content] shows [errorMessage] itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T : Any> DetailScaffold(
    title: String,
    item: T?,
    isLoading: Boolean,
    errorMessage: String?,
    deleteTitle: String,
    deleteText: String,
    onBack: () -> Unit,
    onEdit: (T) -> Unit,
    onDelete: () -> Unit,
    content: @Composable BoxScope.(T) -> Unit,
) {
    // Kept by remember and not saved across configuration changes, so recreating the activity
    // closes an open dialog.
    var confirmDelete by remember { mutableStateOf(false) }

    if (confirmDelete) {
        // Every way out of the dialog clears the flag. The confirm button clears it before calling
        // onDelete, so the dialog does not come back on the next recomposition.
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            confirmButton = {
                TextButton(onClick = {
                    confirmDelete = false
                    onDelete()
                }) { Text("Delete") }
            },
            dismissButton = { TextButton(onClick = { confirmDelete = false }) { Text("Cancel") } },
            title = { Text(deleteTitle) },
            text = { Text(deleteText) },
        )
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
                },
                actions = {
                    if (item != null) {
                        // item is a parameter already checked non-null, so it is smart-cast to T
                        // here and onEdit receives the loaded value.
                        IconButton(onClick = { onEdit(item) }) { Icon(Icons.Filled.Edit, contentDescription = "Edit") }
                        // This only opens the dialog; nothing is deleted until the dialog's Delete
                        // button runs onDelete.
                        IconButton(onClick = { confirmDelete = true }) { Icon(Icons.Filled.Delete, contentDescription = "Delete") }
                    }
                },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // The branch order sets the priority. Null item and loading shows the spinner. Null
            // item, not loading and no error shows an empty text. An item with isLoading true
            // still shows content.
            when {
                item == null && isLoading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                // Reached only when item is null and no load runs. A null errorMessage becomes an
                // empty string, so the screen is blank.
                item == null -> Text(
                    errorMessage ?: "",
                    modifier = Modifier.align(Alignment.Center).padding(24.dp),
                    color = MaterialTheme.colorScheme.error,
                )
                else -> content(item)
            }
        }
    }
}

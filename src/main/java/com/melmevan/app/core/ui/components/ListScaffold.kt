/*
 * Frames a list screen in a Scaffold and picks its body from three values the caller owns:
 * isLoading, errorMessage and isEmpty. A placeholder appears only while isEmpty is true. Once it
 * is false, the LazyColumn is shown whatever the loading or error state. The items lambda is
 * handed straight to LazyColumn as its content, so it runs in LazyListScope, not as a composable.
 */
package com.melmevan.app.core.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Menu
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
 * The frame of a list screen: a top bar with Menu and Add; while the list [isEmpty], a spinner during
 * the load, else its error, else [emptyText]; then the [items]. A reload keeps the current list on screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ListScaffold(
    title: String,
    isLoading: Boolean,
    errorMessage: String?,
    isEmpty: Boolean,
    emptyText: String,
    onMenuClick: () -> Unit,
    onAdd: () -> Unit,
    items: LazyListScope.() -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = { IconButton(onClick = onMenuClick) { Icon(Icons.Filled.Menu, contentDescription = "Menu") } },
                actions = {
                    Button(onClick = onAdd, modifier = Modifier.padding(end = 8.dp)) {
                        // Null because the "Add" text beside the icon already labels the button.
                        Icon(Icons.Filled.Add, contentDescription = null)
                        Spacer(Modifier.width(4.dp))
                        Text("Add")
                    }
                },
            )
        },
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            when {
                // Each check is guarded by isEmpty and they go in priority order. Empty, loading
                // and with an error shows the spinner. Empty, not loading, with an error shows the
                // error. Empty with neither shows emptyText.
                isLoading && isEmpty -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                // errorMessage is a parameter checked non-null in this same condition, so it is
                // smart-cast to String for Text.
                errorMessage != null && isEmpty -> Text(
                    errorMessage,
                    modifier = Modifier.align(Alignment.Center).padding(24.dp),
                    color = MaterialTheme.colorScheme.error,
                )
                // isEmpty is not derived from items. If the caller reports false while items adds
                // nothing, the list is blank instead of showing emptyText.
                isEmpty -> Text(emptyText, modifier = Modifier.align(Alignment.Center).padding(24.dp))
                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    content = items,
                )
            }
        }
    }
}

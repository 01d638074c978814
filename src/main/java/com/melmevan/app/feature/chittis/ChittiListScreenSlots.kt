/*
 * Holds three Compose slot lambdas for the chitti list screen: a title, a menu icon, and an add
 * button body made of an icon plus a label. Each is a val on an object, so every caller gets the
 * same lambda instance.
 */
package com.melmevan.app.feature.chittis

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared composable lambdas used by the chitti list screen (title, navigation icon, add button content).
internal object ChittiListScreenSlots {

    internal val title: @Composable () -> Unit = {
        Text(text = "Chitti")
    }

    internal val menuIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Menu,
            contentDescription = "Menu",
        )
    }

    /**
     * The RowScope receiver means this must run inside a Row-based content slot. The icon has no
     * description because the adjacent "Add" text already labels it, and the 4 dp end padding
     * spaces the icon from the text.
     */
    internal val addButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = null,
            modifier = Modifier.padding(end = 4.dp),
        )
        Text(text = "Add")
    }
}

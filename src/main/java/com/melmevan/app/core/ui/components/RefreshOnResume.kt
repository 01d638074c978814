/*
 * Links the lifecycle of the composition's owner to a callback: an observer is added when the
 * effect enters, and removed when it leaves or the owner changes.
 */
package com.melmevan.app.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Calls [onResume] each time the current lifecycle owner reaches ON_RESUME. */
@Composable
fun RefreshOnResume(onResume: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer calls through this updated state, so a new onResume lambda takes effect without
    // the observer being registered again.
    val currentOnResume by rememberUpdatedState(onResume)
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) currentOnResume()
        }
        // An observer added to an already resumed lifecycle receives the events up to ON_RESUME,
        // so onResume also runs right after first composition.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

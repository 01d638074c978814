/*
 * Holds fixed composable content as lambda values on an object, so each one is created once and
 * the same instance is handed out on every use. Each slot only emits a constant icon or text. The
 * receiver type of each lambda sets where it fits: RowScope for row content such as a button body,
 * LazyItemScope for items of a lazy list, and no receiver for plain slots.
 */
package com.melmevan.app.feature.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Stateless composable lambdas used by the dashboard screen.
object DashboardScreenSlots {
    /**
     * The RowScope receiver lets this lambda be passed where row-scoped content is expected, such
     * as a button's content.
     */
    internal val closeButtonLambda: @Composable RowScope.() -> Unit = {
        Text("Close")
    }

    /**
     * The second argument is the icon's content description, read by accessibility services.
     */
    internal val menuIconLambda: @Composable () -> Unit = {
        Icon(Icons.Filled.Menu, "Menu")
    }

    internal val notificationsTextLambda: @Composable () -> Unit = {
        Text("Notifications")
    }

    internal val notificationsIconLambda: @Composable () -> Unit = {
        Icon(Icons.Filled.Notifications, "Notifications")
    }

    /**
     * The top padding separates this section title from the list items above it.
     */
    internal val pendingPaymentsTitleLambda: @Composable LazyItemScope.() -> Unit = {
        Text("Pending Payments This Month", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 8.dp))
    }

    /**
     * The onSurfaceVariant color renders this empty-state message in a muted tone.
     */
    internal val noPendingPaymentsLambda: @Composable LazyItemScope.() -> Unit = {
        Text("No pending payments this month.", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
    }
}

/*
 * Holds a reusable lazy-list item lambda inside two nested objects. The lambda draws a horizontal
 * divider with 8 dp of padding above and below.
 */
package com.melmevan.app.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object DrawerItems {
    object AppDrawerContent {
        /**
         * Being internal, this lambda is visible only within this module.
         */
        internal val horizontalDividerItem: @Composable (LazyItemScope.() -> Unit) = {
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 8.dp)
            )
        }
    }
}

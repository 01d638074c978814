/*
 * Supplies fixed text labels for two app gate screen buttons as composable lambdas.
 */
package com.melmevan.app.core.appstatus

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Button contents used by the app gate screen. */
internal object AppGateButtons {
  /**
   * The RowScope receiver matches the content slot of Material3 buttons, so these lambdas can be
   * passed to them directly.
   */
  internal val updateNowButtonContent: @Composable RowScope.() -> Unit = {
    Text("Update Now")
  }

  internal val checkAgainButtonContent: @Composable RowScope.() -> Unit = {
    Text("I've updated - check again")
  }
}

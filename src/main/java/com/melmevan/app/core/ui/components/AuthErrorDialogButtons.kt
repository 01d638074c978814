/*
 * Provides two composable lambdas scoped to a button row, each drawing one fixed text label, so
 * callers can pass them directly as button content.
 */
package com.melmevan.app.core.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Shared button contents of the authentication error dialog.
internal object AuthErrorDialogButtons {
  internal val tryAgainButtonContent: @Composable RowScope.() -> Unit = {
      Text("Try Again")
  }
  internal val forgotPasswordButtonContent: @Composable RowScope.() -> Unit = {
      Text("Forgot Password?")
  }
}

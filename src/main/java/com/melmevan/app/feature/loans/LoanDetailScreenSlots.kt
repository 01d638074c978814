/*
 * Holds the fixed composable lambdas for LoanDetailScreen's delete dialog and app bar icons. Each
 * is created once when the object initialises, so the screen hands the same instance to
 * TextButton, AlertDialog and IconButton on every recomposition.
 */
package com.melmevan.app.feature.loans

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Each lambda is built once and held in this object, so callers pass the same instance on every
 * recomposition instead of allocating a new one.
 */
internal object LoanDetailScreenSlots {

  @JvmField
  val confirmDeleteButtonContent: @Composable RowScope.() -> Unit = { Text("Delete") }

  @JvmField
  val cancelButtonContent: @Composable RowScope.() -> Unit = { Text("Cancel") }

  /**
   * Title and text take no receiver, matching the AlertDialog slot parameters.
   */
  @JvmField
  val deleteDialogTitle: @Composable () -> Unit = { Text("Delete loan?") }

  @JvmField
  val deleteDialogText: @Composable () -> Unit = { Text("This will permanently remove this loan and its EMI schedule.") }

  /**
   * Each icon carries a content description because it is the only content of its IconButton.
   */
  @JvmField
  val backIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }

  @JvmField
  val editIcon: @Composable () -> Unit = { Icon(Icons.Filled.Edit, contentDescription = "Edit") }

  @JvmField
  val deleteIcon: @Composable () -> Unit = { Icon(Icons.Filled.Delete, contentDescription = "Delete") }
}

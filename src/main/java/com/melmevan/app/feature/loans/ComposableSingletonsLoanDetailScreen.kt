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
internal object ComposableSingletonsLoanDetailScreen {

  @JvmField
  val `lambda-1`: @Composable RowScope.() -> Unit = { Text("Delete") }

  @JvmField
  val `lambda-2`: @Composable RowScope.() -> Unit = { Text("Cancel") }

  @JvmField
  val `lambda-3`: @Composable () -> Unit = { Text("Delete loan?") }

  @JvmField
  val `lambda-4`: @Composable () -> Unit = { Text("This will permanently remove this loan and its EMI schedule.") }

  @JvmField
  val `lambda-5`: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }

  @JvmField
  val `lambda-6`: @Composable () -> Unit = { Icon(Icons.Filled.Edit, contentDescription = "Edit") }

  @JvmField
  val `lambda-7`: @Composable () -> Unit = { Icon(Icons.Filled.Delete, contentDescription = "Delete") }
}

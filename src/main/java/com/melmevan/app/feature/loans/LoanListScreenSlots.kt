/*
 * Holds the loans list screen's fixed slot content as composable lambdas, each created once on
 * this object so every use passes the same instance.
 */
package com.melmevan.app.feature.loans

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object LoanListScreenSlots {

  @JvmField
  val title: @Composable () -> Unit = { Text("Loans / EMI") }

  @JvmField
  val menuIcon: @Composable () -> Unit = { Icon(Icons.Filled.Menu, contentDescription = "Menu") }

  /**
   * The null contentDescription leaves the following Add text as the spoken label.
   */
  @JvmField
  val addButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
      Icons.Filled.Add,
      contentDescription = null,
      modifier = Modifier.padding(end = 4.dp),
    )
    Text("Add")
  }

  /**
   * The LazyItemScope receiver means this can only be invoked as a lazy-list item.
   */
  @JvmField
  val loanAccountsHeader: @Composable LazyItemScope.() -> Unit = {
    val style = MaterialTheme.typography.titleMedium
    Text("Loan Accounts", style = style, modifier = Modifier.padding(top = 8.dp))
  }
}

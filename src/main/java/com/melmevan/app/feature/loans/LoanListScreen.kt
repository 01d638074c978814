/*
 * Shows the signed-in user's loans from LoanListViewModel's uiState and reloads them whenever the
 * screen resumes. Each recomposition picks one body by testing the state's branches in order:
 * spinner, error, empty message, then the list. The list has a header, then any error message,
 * then one LoanRow card per loan. The caller receives every action through the three lambdas:
 * menu, add, and the clicked loan's id.
 */
package com.melmevan.app.feature.loans

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.melmevan.app.core.ui.components.EntityAvatar
import com.melmevan.app.core.ui.components.RefreshOnResume

/** Loan accounts with their EMI and outstanding amount; a row opens the loan's detail. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoanListScreen(
    onAddLoan: () -> Unit,
    onLoanClick: (Int) -> Unit,
    onMenuClick: () -> Unit,
    viewModel: LoanListViewModel = hiltViewModel(),
) {
    // The delegated `state` holds the latest uiState value, and each new emission recomposes this
    // screen.
    val state by viewModel.uiState.collectAsState()
    // Reloads on return from the add or detail screen, so saved and deleted loans show at once.
    RefreshOnResume(viewModel::load)

    // The Add button sits in the top bar's actions, so it is offered in every state, including
    // loading and error.
    Scaffold(
        topBar = {
            TopAppBar(
                title = LoanListScreenSlots.title,
                navigationIcon = {
                    IconButton(onClick = onMenuClick, content = LoanListScreenSlots.menuIcon)
                },
                actions = {
                    Button(
                        onClick = onAddLoan,
                        modifier = Modifier.padding(end = 8.dp),
                        content = LoanListScreenSlots.addButtonContent,
                    )
                },
            )
        },
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // As in the other lists, the spinner and the error replace the screen only while no
            // loans are loaded; a reload keeps the current list on screen.
            when {
                // The branches are tested top to bottom. With isLoading true and no loans the
                // spinner shows; with isLoading true and three loans this branch is skipped and
                // the list stays.
                state.isLoading && state.loans.isEmpty() -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                // The condition has already checked that errorMessage is non-null; the fallback
                // only gives Text a non-null String.
                state.errorMessage != null && state.loans.isEmpty() -> Text(
                    state.errorMessage ?: "",
                    modifier = Modifier.align(Alignment.Center).padding(24.dp),
                    color = MaterialTheme.colorScheme.error,
                )
                // This is reached only when nothing is loading, there is no error to show, and the
                // list is empty.
                state.loans.isEmpty() -> Text(
                    "No loans yet. Tap Add to add one.",
                    modifier = Modifier.align(Alignment.Center).padding(24.dp),
                )
                else -> {
                    // Reading the list once means count, key and row lookup all use the same list
                    // in this pass.
                    val loans = state.loans
                    // The 12 dp spacing also applies between the header, the error line and the
                    // first row, since they are all items.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // The header is the first item, so it sits above the error line and the
                        // rows.
                        item(content = LoanListScreenSlots.loanAccountsHeader)
                        // A failed reload keeps the list and shows its message above it.
                        state.errorMessage?.let { msg ->
                            item { Text(msg, color = MaterialTheme.colorScheme.error) }
                        }
                        // Keyed on the loan id, which must be unique in the list.
                        items(
                            count = loans.size,
                            key = ItemKeyAt({ (it as Loan).id }, loans),
                            contentType = ItemContentTypeAt(NullItemContentType, loans),
                        ) { i ->
                            val loan = loans[i]
                            // The callback gets the loan's id, not its index, so the click names
                            // the same loan even if the list order changes.
                            LoanRow(loan, onClick = { onLoanClick(loan.id) })
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one clickable card per loan: avatar, a text column and a trailing chevron.
 */
@Composable
private fun LoanRow(loan: Loan, onClick: () -> Unit) {
    // clickable is set on the card's modifier, so a tap anywhere in the card calls onClick.
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        // Centring vertically keeps the avatar and chevron level with the middle of the four text
        // lines.
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Keyed on the type, falling back to the name when the type is missing.
            EntityAvatar(loan.loanType ?: loan.loanName, Icons.Filled.AccountBalance)
            // weight(1f) gives the column whatever width the avatar and chevron leave, which keeps
            // the chevron at the right edge.
            Column(Modifier.weight(1f).padding(start = 12.dp)) {
                Text(loan.loanName, style = MaterialTheme.typography.titleMedium)
                // listOfNotNull drops a missing lender or type. Lender "Lender" with no type gives
                // "Lender"; with type "Home" it gives "Lender • Home". If both are missing the
                // line is empty.
                Text(
                    listOfNotNull(loan.lenderName, loan.loanType).joinToString(" • "),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // The format uses the default locale. emiAmount 700 and tenureMonths 12 give "EMI
                // ₹700.00 • 12 months", and %d needs an integer tenure.
                Text(
                    "EMI ₹%.2f • %d months".format(loan.emiAmount, loan.tenureMonths),
                    style = MaterialTheme.typography.bodySmall,
                )
                // The value gets the same two-decimal format as the EMI, e.g. 1500 gives
                // "Outstanding: ₹1500.00".
                Text(
                    "Outstanding: ₹%.2f".format(loan.outstandingAmount),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // Decorative: the whole card is the click target.
            Icon(Icons.Filled.ChevronRight, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/*
 * Shows a fixed list of four first-run pages one at a time, driven by a single saveable page
 * index. That index selects the icon, title and body, marks which position dot is filled, and sets
 * the label of the bottom button. The button moves the index forward until the last page. On the
 * last page it hands control to the caller through onFinish and leaves the index where it is. The
 * page list is static, so its size alone decides how many dots appear and when the button turns
 * into Finish.
 */
package com.melmevan.app.feature.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.EventNote
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Savings
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** The first-run pages, one for each word of the brand's "track, plan, save, grow". */
private val onboardingPages = listOf(
    OnboardingPage(
        icon = Icons.Filled.AccountBalanceWallet,
        title = "Track",
        body = "Keep your bank accounts, credit cards, income and expenses in one place.",
    ),
    OnboardingPage(
        icon = Icons.AutoMirrored.Filled.EventNote,
        title = "Plan",
        body = "Stay ahead of bills, loan EMIs and chitti payments before they fall due.",
    ),
    OnboardingPage(
        icon = Icons.Filled.Savings,
        title = "Save",
        body = "See where your money goes each month and how much you put aside.",
    ),
    OnboardingPage(
        icon = Icons.AutoMirrored.Filled.TrendingUp,
        title = "Grow",
        body = "Follow your gold, fixed deposits and insurance as your assets grow.",
    ),
)

/**
 * First-run orientation: one page at a time with Next, ending in Finish, which calls [onFinish].
 */
@Composable
fun OnboardingScreen(
    onFinish: () -> Unit,
) {
    // Saveable, so the current page survives activity recreation.
    var pageIndex by rememberSaveable { mutableIntStateOf(0) }
    // The index stays within 0..lastIndex because the button increments it only when the current
    // page is not the last one, so this lookup cannot go out of range. With four pages the index
    // runs 0, 1, 2, 3.
    val page = onboardingPages[pageIndex]
    // Recomputed on every recomposition. With four pages it is true only when pageIndex is 3.
    val isLast = pageIndex == onboardingPages.lastIndex

    // The scaffold has no bars, so its padding only keeps the content clear of the window insets
    // it reports. The extra 24dp is the screen's own margin.
    Scaffold { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives the page content all the height left over after the dots, spacer
            // and button. Those three stay pinned to the bottom while the icon and texts centre in
            // the remaining space.
            Column(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A 120dp circle filled with primaryContainer, with the 56dp icon centred inside
                // it in the primary colour.
                Box(
                    modifier = Modifier
                        .size(120.dp)
                        .background(MaterialTheme.colorScheme.primaryContainer, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    // With a null contentDescription, accessibility services skip the icon and
                    // read the title and body texts instead.
                    Icon(page.icon, contentDescription = null, modifier = Modifier.size(56.dp), tint = MaterialTheme.colorScheme.primary)
                }
                Spacer(Modifier.height(32.dp))
                Text(page.title, style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(12.dp))
                Text(
                    page.body,
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                )
            }

            // One dot per page; the current page's dot is filled.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // indices runs 0..lastIndex, so there is exactly one dot per page. The colour
                // comparison fills only the dot whose index equals pageIndex.
                onboardingPages.indices.forEach { i ->
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .background(
                                if (i == pageIndex) MaterialTheme.colorScheme.primary
                                else MaterialTheme.colorScheme.surfaceVariant,
                                CircleShape,
                            ),
                    )
                }
            }
            // Separates the dot row from the full-width button below it.
            Spacer(Modifier.height(24.dp))

            // Incrementing the saveable index recomposes the screen with the next page. On the
            // last page only onFinish is called and pageIndex is unchanged, so if the caller does
            // not navigate away the screen stays on the last page and each further press calls
            // onFinish again.
            Button(onClick = { if (isLast) onFinish() else pageIndex++ }, modifier = Modifier.fillMaxWidth()) {
                // Uses the same isLast as the click handler, so the label and the action always
                // agree.
                Text(if (isLast) "Finish" else "Next")
            }
        }
    }
}

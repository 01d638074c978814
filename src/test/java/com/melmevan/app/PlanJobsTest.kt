package com.melmevan.app

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import java.time.LocalDate
import org.junit.Test
import org.robolectric.annotation.Config

/** Form and list helpers shared by the loans, assets, bills and chittis tests, on a tall screen. */
@Config(qualifiers = "w400dp-h1400dp")
abstract class PlanAppTest : AppTest() {
    /** Replaces the text of the field labelled [label], scrolling it into view first. */
    fun fill(label: String, value: String) {
        waitFor(label)
        compose.onNodeWithText(label).performScrollTo().performTextClearance()
        compose.onNodeWithText(label).performTextInput(value)
    }

    /** Opens the dropdown labelled [field] and picks [option]. */
    fun choose(field: String, option: String) {
        click(field)
        click(option)
    }

    /** Clicks the first clickable node showing [text], scrolled into view (form buttons, list rows). */
    fun press(text: String) {
        waitFor(text)
        compose.onAllNodes(hasText(text) and hasClickAction())[0].performScrollTo().performClick()
    }

    /**
     * Scrolls the screen's list until a node containing [text] is composed. The closed drawer's list
     * (under a pane title) is left out, and the scroll is retried while the screen is still loading.
     */
    fun scrollTo(text: String) {
        val list = hasScrollAction() and !hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.PaneTitle))
        compose.waitUntil(15_000) {
            compose.onAllNodes(list).fetchSemanticsNodes().isNotEmpty() &&
                runCatching { compose.onAllNodes(list)[0].performScrollToNode(hasText(text, substring = true)) }.isSuccess
        }
    }

    fun waitExact(text: String) = compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Clicks the first checkbox on screen. */
    fun toggle() {
        compose.waitUntil(15_000) { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(isToggleable())[0].performScrollTo().performClick()
    }
}

/** Loans, assets, bills and chittis, each driven through MainActivity as a user does. */
class PlanJobsTest : PlanAppTest() {
    @Test
    fun loansWithEmiSchedule() {
        signedIn()
        launch()
        openFromDrawer("Loans / EMI")
        waitFor("No loans yet")
        click("Add")
        choose("Loan Type", "Home Loan")
        fill("Loan Name", "House")
        fill("Lender Name", "City Savings")
        fill("Principal Amount", "500000")
        fill("Outstanding Amount", "450000")
        fill("EMI Amount", "12000")
        fill("Tenure (Months)", "3")
        fill("Start Date (yyyy-MM-dd)", "2024-11-10")
        press("Save")
        waitFor("EMI ₹12000.00 • 3 months")
        click("House")
        // A November start with three EMIs runs into January of the next year.
        scrollTo("EMI #3")
        waitExact("01/2025")
        scrollTo("EMI #1")
        toggle()
        waitExact("Paid")
        toggle()
        waitGone("Paid")
        toggle()
        waitExact("Paid")
        // An edit that keeps tenure and start date keeps the EMI statuses.
        clickDescription("Edit")
        fill("Loan Name", "Flat")
        press("Save")
        waitGone("Loan Name")
        waitExact("Flat")
        scrollTo("EMI #1")
        waitExact("Paid")
        clickDescription("Delete")
        click("Delete")
        waitFor("No loans yet")
    }

    @Test
    fun assetPortfolioWithInsurance() {
        signedIn()
        launch()
        openFromDrawer("Assets")
        waitFor("No assets recorded yet.")
        click("Add Asset")
        click("Insurance")
        choose("Insurance Type", "Life Insurance")
        fill("Name", "Family Cover")
        fill("Provider", "Shield Life")
        val start = LocalDate.now()
        fill("Start Date", start.toString())
        fill("Premium Amount", "24000")
        fill("Invested Amount", "48000")
        fill("Current Value", "50000")
        press("Save")
        // Totals, allocation, the premium due this month and the item, as the backend computed them.
        waitFor("Upcoming Payments")
        waitExact(start.toString())
        waitExact("₹24000.00")
        waitExact("₹48000.00")
        waitExact("+₹2000.00 Gain")
        waitFor("Life Insurance (100.0%)")
        waitFor("Life Insurance • Shield Life")
        // The item opens the insurance form from its type name, with the policy loaded.
        press("Family Cover")
        waitFor("Edit Asset")
        waitExact("Life Insurance")
        waitExact("50000.0")
        fill("Current Value", "55000")
        press("Save")
        waitExact("₹55000.00")
        waitExact("₹48000.00")
    }

    @Test
    fun goldIsSavedWithItsGoldTypeAndProvider() {
        signedIn()
        launch()
        openFromDrawer("Assets")
        click("Add Asset")
        press("Gold")
        fill("Name", "Coins")
        fill("Gold Type", "Coin")
        fill("Provider", "Jeweller")
        press("Save")
        waitFor("Gold • Jeweller")
        press("Coins")
        waitFor("Edit Asset")
        waitExact("Coin")
        waitExact("Jeweller")
    }

    @Test
    fun billsWithTransactions() {
        signedIn()
        launch()
        openFromDrawer("Bills")
        waitFor("No bills yet")
        click("Add")
        choose("Bill Type", "Electricity")
        fill("Bill Name", "Home Power")
        fill("Provider Name", "Power Board")
        fill("Service Number", "SN-42")
        choose("Frequency", "Quarterly")
        fill("Billing Date (yyyy-MM-dd)", "2026-11-01")
        fill("Due Date (yyyy-MM-dd)", "2026-11-20")
        fill("Amount", "1234.50")
        press("Save")
        waitFor("Electricity • Power Board")
        waitExact("Quarterly")
        waitExact("Due")
        click("Home Power")
        waitFor("Billed 2026-11-01 • Due 2026-11-20")
        waitExact("₹1234.50")
        clickDescription("Edit")
        fill("Bill Name", "Home Electricity")
        choose("Frequency", "Yearly")
        press("Save")
        waitGone("Bill Name")
        waitExact("Home Electricity")
        waitExact("Yearly")
        // The update leaves the one transaction as it was.
        compose.onAllNodesWithText("Billed", substring = true).fetchSemanticsNodes().size.let { check(it == 1) { "$it transactions" } }
        clickDescription("Delete")
        click("Delete")
        waitFor("No bills yet")
    }

    @Test
    fun chittisWithSchedule() {
        signedIn()
        launch()
        openFromDrawer("Chitti")
        waitFor("No chittis yet")
        click("Add")
        fill("Chitti Name", "Family Kuri")
        fill("Chitti Value", "100000")
        fill("Group Count", "20")
        fill("Starting Date (yyyy-MM-dd)", "2024-11-20")
        fill("No. of Months", "3")
        press("Save")
        waitExact("1 Active")
        waitExact("₹100000.00")
        waitFor("Paid: 0/3 • Due: 3")
        click("Completed")
        waitGone("Family Kuri")
        click("Active")
        click("Family Kuri")
        // One row per month, dated the first, into the next year.
        scrollTo("Month 3")
        waitExact("Month 3 • 2025-01-01")
        clickDescription("Edit")
        waitFor("Chitti Name")
        toggle()
        press("Save")
        waitGone("Chitti Name")
        waitExact("Completed")
        clickDescription("Back")
        waitExact("0 Active")
        click("Active")
        waitGone("Family Kuri")
        click("Completed")
        click("Family Kuri")
        clickDescription("Delete")
        click("Delete")
        waitFor("No chittis yet")
    }
}

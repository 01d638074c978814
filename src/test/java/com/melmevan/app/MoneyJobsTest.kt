/*
 * Drives the money features through MainActivity as a signed-in user. Most tests seed records with
 * AppTest.post, launch, and then use the private extension helpers at the end of the file. Those
 * helpers share AppTest's compose rule: drawer and inDrawer open the side drawer and tap entries
 * inside it, and tab and bottomBar use the bottom bar's Role.Tab items. pick, replace and open
 * cover dropdowns, editing a field's whole text, and opening a row. MoneyRulesTest reuses the same
 * helpers for the forms' validation paths.
 */
package com.melmevan.app

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The main shell, the dashboard and the money screens (bank accounts, credit cards,
 * income, expenses, expense tracker), each driven through MainActivity as a user does. The screen
 * is tall so that whole forms and lists are laid out without scrolling.
 */
@Config(qualifiers = "w400dp-h1400dp")
class MoneyJobsTest : AppTest() {
    /**
     * LocalDate.toString gives the ISO year-month-day form, used both in posted records and in
     * text typed into date fields; JUnit builds a new instance, and so a new value, for each test.
     */
    private val today = LocalDate.now().toString()

    @Test
    fun mainShellDrawerBottomBarAndLogout() {
        signedIn()
        launch()
        waitFor("Welcome")
        // The bottom bar is checked again after visiting Income to show that its middle tabs
        // follow the section last opened.
        assertEquals(listOf("Home", "Accounts", "Cards", "More"), bottomBar())

        drawer("Credit Cards")
        waitFor("No credit cards yet")
        drawer("Income")
        waitFor("No income yet")
        assertEquals(listOf("Home", "Income", "Expenses", "More"), bottomBar())

        tab("Expenses")
        waitFor("No expenses yet")
        tab("Home")
        waitFor("Welcome")
        tab("More")
        // inDrawer only matches nodes inside the drawer's list, so this step also checks that More
        // opened the drawer.
        inDrawer("Logout")
        waitFor("Welcome Back")
    }

    @Test
    fun dashboardShowsFiguresComputedFromTheUsersData() {
        val user = signedIn()
        // post returns the new account's id; income needs it as bank_account_id, hence the
        // non-null assertion.
        val account = post("api/banks", "bank_id" to 1, "account_name" to "Household", "account_number" to "111",
            "account_type" to "Savings", "opening_balance" to 1000, "minimum_balance" to 2000)
        post("api/income", "income_date" to today, "category_id" to 1, "bank_account_id" to account!!, "amount" to 5000)
        post("api/expenses", "expense_date" to today, "category_id" to 1, "payment_mode_id" to 1, "amount" to 1200)
        val month = YearMonth.now()
        // The schedule puts EMI number 1 in the current month, so the dashboard counts it this
        // month and labels it "Car - EMI 1 of 12" from emi_no and tenure_months.
        post("api/loans", "loan_name" to "Car", "loan_type_id" to 3, "lender_name" to "Lender", "emi_amount" to 700,
            "tenure_months" to 12, "start_date" to month.atDay(1).toString(),
            "schedule" to """[{"emi_no":1,"year":${month.year},"month":${month.monthValue}}]""")
        launch()

        waitFor("Welcome, Test $user")
        // The expected figures come from the seeded data: income 5000 minus expenses 1200 gives
        // ₹3800.00, and the single 700 EMI gives ₹700.00 and "1 EMIs".
        for (figure in listOf("₹1000.00", "1 Accounts", "₹5000.00", "₹1200.00", "₹3800.00", "₹700.00", "1 EMIs")) {
            waitFor(figure)
        }
        waitFor("Car - EMI 1 of 12")
        compose.onAllNodesWithContentDescription("Notifications")[0].performClick()
        // The account was posted with a minimum of 2000 against an opening balance of 1000, so the
        // notifications list the account as below its minimum.
        waitFor("Household is below its minimum balance of ₹2000.00.")
    }

    @Test
    fun bankAccountAddUpdateBalanceOpenEditDelete() {
        signedIn()
        launch()
        drawer("Bank Accounts")
        waitFor("No bank accounts yet")
        click("Add")
        pick("Bank", "City Savings Bank")
        type("Account Name", "Household")
        type("Account Number", "12345678")
        pick("Account Type", "Current")
        type("Opening Balance", "1000")
        type("Minimum Balance", "500")
        click("Save")

        // The row's subtitle joins the bank's short label, the type and the number with bullets.
        waitFor("CSB • Current • 12345678")
        waitFor("Balance: ₹1000.00")
        click("Update Balance")
        replace("Current Balance", "2500")
        click("Save")
        waitFor("Balance: ₹2500.00")

        // open taps the name text itself, because the row's centre holds the Update Balance
        // button.
        open("Household")
        waitFor("City Savings Bank")
        waitFor("₹2500.00")
        clickDescription("Edit")
        waitFor("Edit Bank Account")
        replace("Account Name", "Family")
        click("Save")
        // Waiting for the form to close first means "Family" is then found on the detail screen,
        // not in the edit field that also holds it.
        waitGone("Edit Bank Account")
        waitFor("Family")
        waitFor("₹2500.00")

        clickDescription("Delete")
        // The first Delete is the icon, found by content description; the second is the confirm
        // dialog's button text.
        click("Delete")
        waitFor("No bank accounts yet")
    }

    @Test
    fun creditCardAddUpdateOutstandingOpenEditDelete() {
        signedIn()
        launch()
        drawer("Credit Cards")
        waitFor("No credit cards yet")
        click("Add")
        pick("Bank", "Metro Commercial Bank")
        pick("Card Network", "Visa")
        type("Card Name", "Travel Card")
        type("Last 4 Digits", "4321")
        type("Credit Limit", "50000")
        // replace clears the field's current text before entering, whereas type adds to it.
        replace("Outstanding", "1000")
        type("Billing Day", "5")
        type("Due Day", "25")
        click("Save")

        waitFor("Metro Commercial Bank • Visa • **** 4321")
        // Available is limit minus outstanding: 50000 − 1000 = 49000.
        waitFor("Available: ₹49000.00")
        click("Update Outstanding")
        replace("Credit Limit", "60000")
        replace("Outstanding", "2500")
        click("Save")
        waitFor("Limit: ₹60000.00 • Outstanding: ₹2500.00")

        open("Travel Card")
        // After the update the detail shows 60000 − 2500 = 57500 available.
        waitFor("₹57500.00")
        clickDescription("Edit")
        waitFor("Edit Credit Card")
        replace("Card Name", "Gold Card")
        click("Save")
        waitGone("Edit Credit Card")
        waitFor("Gold Card")
        waitFor("₹57500.00")

        clickDescription("Delete")
        click("Delete")
        waitFor("No credit cards yet")
    }

    @Test
    fun incomeAddOpenEditDelete() {
        signedIn()
        post("api/banks", "bank_id" to 1, "account_name" to "Salary Acct", "account_number" to "222", "account_type" to "Salary")
        launch()
        drawer("Income")
        waitFor("No income yet")
        click("Add")
        type("Income Date", today)
        pick("Category", "Salary")
        // Bank account options are labelled as the bank's short label, a dash, then the account
        // name.
        pick("Bank Account", "FNB - Salary Acct")
        type("Amount", "5000")
        type("Source", "Employer")
        click("Save")

        waitFor("Employer")
        waitFor("₹5000.00")
        open("Employer")
        waitFor("Income Details")
        waitFor("FNB - Salary Acct")
        clickDescription("Edit")
        waitFor("Edit Income")
        // The edit form fills the amount as "5000.0", not in the list's two-decimal format.
        waitFor("5000.0")
        replace("Amount", "6500")
        click("Save")
        waitFor("₹6500.00")

        clickDescription("Delete")
        click("Delete")
        waitFor("No income yet")
    }

    @Test
    fun expenseAddWithSuggestionAndCardThenEditToBankAndDelete() {
        signedIn()
        post("api/banks", "bank_id" to 1, "account_name" to "Salary Acct", "account_number" to "222", "account_type" to "Salary")
        post("api/credit-cards", "bank_id" to 2, "network_id" to 1, "card_name" to "Travel Card", "card_number_last4" to "4321")
        launch()
        // Expenses opens a group in the drawer, and All Expenses is then tapped inside it.
        drawer("Expenses", "All Expenses")
        waitFor("No expenses yet")
        click("Add")
        type("Expense Date", today)
        pick("Category", "Food & Dining")
        pick("Subcategory", "Cafes")
        // Tapping the merchant name accepts the suggestion offered for the chosen subcategory; the
        // detail screen is later opened by that name.
        click("Corner Cafe")
        pick("Payment Mode", "Credit Card")
        // The payment mode field now reads "Credit Card" too; the card picker comes after it.
        pick("Credit Card", "Travel Card (4321)", index = 1)
        type("Amount", "250")
        click("Save")

        waitFor("Food & Dining / Cafes")
        open("Corner Cafe")
        waitFor("Travel Card")
        waitFor("₹250.00")
        clickDescription("Edit")
        waitFor("Edit Expense")
        waitFor("250.0")
        pick("Payment Mode", "UPI")
        pick("Bank Account", "FNB - Salary Acct")
        replace("Amount", "300")
        click("Save")
        waitFor("₹300.00")
        waitFor("Salary Acct")
        // Switching to a bank-linked mode dropped the card.
        assertTrue(compose.onAllNodesWithText("Travel Card").fetchSemanticsNodes().isEmpty())

        clickDescription("Delete")
        click("Delete")
        waitFor("No expenses yet")
    }

    @Test
    fun expenseTrackerReportForThisAndOtherMonths() {
        signedIn()
        val account = post("api/banks", "bank_id" to 1, "account_name" to "Salary Acct", "account_number" to "222",
            "account_type" to "Salary")
        post("api/income", "income_date" to today, "category_id" to 1, "bank_account_id" to account!!, "amount" to 2000)
        post("api/expenses", "expense_date" to today, "category_id" to 1, "merchant_name" to "Corner Cafe",
            "payment_mode_id" to 2, "amount" to 300, "description" to "Coffee")
        post("api/expenses", "expense_date" to today, "category_id" to 3, "merchant_name" to "City Fuels",
            "payment_mode_id" to 1, "amount" to 200)
        val month = YearMonth.now()
        post("api/expenses", "expense_date" to month.minusMonths(1).atDay(10).toString(), "category_id" to 2,
            "merchant_name" to "Fresh Mart", "payment_mode_id" to 1, "amount" to 150)
        launch()
        drawer("Expenses", "Expense Tracker")

        waitFor(monthTitle(month))
        // Expected numbers: this month's expenses 300 + 200 = 500 against income 2000 leave 1500,
        // which is 75.0% of income. The 150 entry is dated last month, so only 2 entries count.
        for (text in listOf("₹2000.00", "₹500.00", "₹1500.00", "75.0% of Income", "2 Entries", "Food & Dining",
            "Transport", "City Fuels", "Coffee")) {
            waitFor(text)
        }
        // Each entry's caption joins date, category and payment mode with bullets.
        waitFor("$today • Food & Dining • UPI")

        clickDescription("Previous month")
        waitFor(monthTitle(month.minusMonths(1)))
        waitFor("Fresh Mart")
        waitFor("₹150.00")
        // The previous month must list only its own entry, so Corner Cafe, dated today, must be
        // gone.
        assertTrue(compose.onAllNodesWithText("Corner Cafe").fetchSemanticsNodes().isEmpty())

        clickDescription("Next month")
        waitFor("Corner Cafe")
        clickDescription("Next month")
        // The second Next moves one month past the current one, where nothing was seeded.
        waitFor(monthTitle(month.plusMonths(1)))
        waitFor("No categories this month.")
    }

    /**
     * Builds the full month name in the default locale, then a space and the year, to match the
     * tracker's title.
     */
    private fun monthTitle(month: YearMonth) =
        "${month.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${month.year}"
}

/** Rules of the money add screens that the job tests do not pass through. */
@Config(qualifiers = "w400dp-h1400dp")
class MoneyRulesTest : AppTest() {
    /**
     * Each section leaves its form with Back before the next, so every form starts empty.
     */
    @Test
    fun addFormsRefuseIncompleteInputAndDropStalePicks() {
        signedIn()
        launch()
        drawer("Bank Accounts")
        click("Add")
        waitFor("Account Name")
        click("Save")
        // With every field empty, Save reports the bank first.
        waitFor("Please select a bank.")
        clickDescription("Back")

        // The last-4 field keeps digits only, and fewer than four are refused.
        tab("Cards")
        click("Add")
        pick("Bank", "City Savings Bank")
        pick("Card Network", "RuPay")
        type("Card Name", "Spare")
        type("Last 4 Digits", "1a2-3")
        // Typing "1a2-3" leaves "123": letters and the dash are dropped, and three digits are then
        // refused on Save.
        compose.onNodeWithText("Last 4 Digits").assert(hasText("123"))
        click("Save")
        waitFor("Please enter valid last 4 digits.")
        clickDescription("Back")

        // A new category clears the subcategory picked under the old one.
        drawer("Expenses", "All Expenses")
        click("Add")
        pick("Category", "Groceries")
        pick("Subcategory", "Supermarket")
        pick("Category", "Transport")
        // Waiting for this text confirms the Transport pick took effect before checking that the
        // old subcategory is gone.
        waitFor("Metro Cabs")
        assertTrue(compose.onAllNodesWithText("Supermarket").fetchSemanticsNodes().isEmpty())
        type("Expense Date", LocalDate.now().toString())
        click("Save")
        // Only the date is filled besides the categories, so the payment mode check is the one
        // expected to fail.
        waitFor("Please select payment mode.")
    }
}

/** The drawer's list; only the drawer carries a pane title among the screens' scrolling lists. */
private val drawerList = hasScrollAction() and hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.PaneTitle))

/**
 * Bottom bar items carry Role.Tab, which tells them apart from same-labelled drawer entries and
 * titles.
 */
private val bottomBarItem = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)

/** Opens the drawer from the screen's menu button and taps [entries] in it, in turn. */
private fun AppTest.drawer(vararg entries: String) {
    // Only the first Menu node is clicked, since the wait guarantees at least one exists.
    compose.waitUntil(15_000) { compose.onAllNodesWithContentDescription("Menu").fetchSemanticsNodes().isNotEmpty() }
    compose.onAllNodesWithContentDescription("Menu")[0].performClick()
    entries.forEach { inDrawer(it) }
}

/** Taps [entry] in the open drawer. */
private fun AppTest.inDrawer(entry: String) {
    // Requiring a drawer-list ancestor keeps labels such as "Income", which the bottom bar also
    // shows after switching sections, from matching outside the drawer.
    val node = hasText(entry) and hasAnyAncestor(drawerList)
    compose.waitUntil(15_000) { compose.onAllNodes(node).fetchSemanticsNodes().isNotEmpty() }
    compose.onNode(node).performClick()
}

/** The bottom bar's labels, in order. */
private fun AppTest.bottomBar(): List<String> = compose.onAllNodes(bottomBarItem).fetchSemanticsNodes()
    .map { node -> node.config[SemanticsProperties.Text].joinToString() }

/**
 * This does not wait, and onNode needs exactly one tab with that label to be on screen.
 */
private fun AppTest.tab(label: String) = compose.onNode(bottomBarItem and hasText(label)).performClick()

/** Opens the read-only dropdown [field] (the [index]th node with that text) and picks [option]. */
private fun AppTest.pick(field: String, option: String, index: Int = 0) {
    // The wait needs more than index matches, so index 1 waits until two nodes carry the field's
    // text.
    compose.waitUntil(15_000) { compose.onAllNodesWithText(field).fetchSemanticsNodes().size > index }
    compose.onAllNodesWithText(field)[index].performClick()
    click(option)
}

/**
 * Unlike type, this replaces the field's whole text, so prefilled values are overwritten.
 */
private fun AppTest.replace(label: String, value: String) {
    waitFor(label)
    compose.onNodeWithText(label).performTextReplacement(value)
}

/** Taps a list row at its [text] rather than at the row's centre, where its buttons sit. */
private fun AppTest.open(text: String) {
    waitFor(text)
    // The unmerged tree exposes the text node itself, so the click lands on the text rather than
    // at the merged row's centre.
    compose.onAllNodesWithText(text, useUnmergedTree = true)[0].performClick()
}

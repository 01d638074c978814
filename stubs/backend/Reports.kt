// Stand-in for the app's backend server, which cannot be had here: the computed views — the
// dashboard (balances, dues, this month's figures, pending payments, notifications) and the
// monthly expense tracker report — worked out from the user's stored records.
package stubs.backend

import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

internal fun Router.reportRoutes() {
    get("api/expense-tracker") {
        val now = YearMonth.now()
        ok(expenseReport(me, YearMonth.of(int("year") ?: now.year, (int("month") ?: now.monthValue).coerceIn(1, 12))))
    }
    get("api/dashboard") { ok(dashboard(me, LocalDate.now())) }
}

private fun Row.inMonth(key: String, month: YearMonth) = dateOf(key)?.let { YearMonth.from(it) == month } == true

internal fun expenseReport(user: User, month: YearMonth): Map<String, Any?> {
    val expenses = user.expenses.filter { it.inMonth("expense_date", month) }.newestFirst("expense_date")
    val income = user.income.filter { it.inMonth("income_date", month) }
    val spent = expenses.sumOf { it.numOf("amount") }
    val earned = income.sumOf { it.numOf("amount") }
    val categories = expenses.groupBy { it.intOf("category_id") }.map { (id, rows) ->
        row(
            "category_id" to id,
            "category_name" to (Master.expenseCategories.nameOf(id, "category_name") ?: "Other"),
            "transaction_count" to rows.size,
            "total_amount" to round2(rows.sumOf { it.numOf("amount") }),
        )
    }.sortedByDescending { it.numOf("total_amount") }
    val merchants = expenses.filter { expenseMerchant(it) != null }.groupBy { expenseMerchant(it)!! }.map { (name, rows) ->
        row(
            "merchant_id" to rows.firstNotNullOfOrNull { it["merchant_id"] as Int? },
            "merchant_name" to name,
            "transaction_count" to rows.size,
            "total_amount" to round2(rows.sumOf { it.numOf("amount") }),
            "last_transaction" to rows.mapNotNull { it.strOf("expense_date") }.maxOrNull(),
        )
    }.sortedByDescending { it.numOf("total_amount") }
    val daily = DoubleArray(month.lengthOfMonth())
    expenses.forEach { e -> e.dateOf("expense_date")?.let { daily[it.dayOfMonth - 1] += e.numOf("amount") } }
    return mapOf(
        "selectedMonth" to month.monthValue,
        "selectedYear" to month.year,
        "summary" to mapOf(
            "income" to round2(earned), "expense" to round2(spent), "saving" to round2(earned - spent),
            "saving_percentage" to if (earned > 0) round2((earned - spent) / earned * 100) else 0.0,
            "income_count" to income.size, "expense_count" to expenses.size,
        ),
        "distribution" to categories.associate { it.strOf("category_name") to it.numOf("total_amount") },
        "categories" to categories,
        "merchants" to merchants,
        "recentExpenses" to expenses.take(10).map { expenseOut(user, it) },
        "monthChartData" to daily.map(::round2),
    )
}

/** Unpaid EMIs, bill transactions and chitti rows falling due in [today]'s month. */
internal fun pendingPayments(user: User, today: LocalDate): List<Row> {
    val month = YearMonth.from(today)
    fun entry(module: String, due: LocalDate, description: String, amount: Double) = row(
        "module" to module, "due_date" to due.toString(), "description" to description,
        "amount" to round2(amount), "status" to if (due < today) "Overdue" else "Due",
    )
    val emis = user.loans.flatMap { loan ->
        val day = loan.dateOf("start_date")?.dayOfMonth ?: 1
        emisOf(user, loan.id).filter { it.intOf("status") == 0 && YearMonth.of(it.intOf("emi_year"), it.intOf("emi_month").coerceIn(1, 12)) == month }
            .map { entry("Loan EMI", month.day(day), "${loan.strOf("loan_name")} - EMI ${it.intOf("emi_no")} of ${loan.intOf("tenure_months")}", loan.numOf("emi_amount")) }
    }
    val bills = user.bills.flatMap { bill ->
        billTxOf(user, bill.id).filter { !isPaid(it.strOf("payment_status")) && it.inMonth("due_date", month) }
            .map { entry("Bill", it.dateOf("due_date")!!, bill.strOf("bill_name").orEmpty(), it.numOf("amount")) }
    }
    val chittis = user.chittis.filter { it.intOf("status") == 1 }.flatMap { chitti ->
        chittiTxOf(user, chitti.id).filter { !isPaid(it.strOf("payment_status")) && it.inMonth("month_date", month) }
            .map { entry("Chitti", it.dateOf("month_date")!!, "${chitti.strOf("chitti_name")} - Month ${it.intOf("month_number")}", it.numOf("amount_to_paid")) }
    }
    return (emis + bills + chittis).sortedBy { it.strOf("due_date") }
}

/** Notifications: accounts below their minimum balance, card dues within a week, overdue payments. */
private fun notifications(user: User, today: LocalDate, pending: List<Row>): List<Row> {
    val notes = mutableListOf<Pair<String, String>>()
    user.banks.filter { it.numOf("minimum_balance") > 0 && it.numOf("current_balance") < it.numOf("minimum_balance") }.forEach {
        notes += "Low balance" to "${it.strOf("account_name")} is below its minimum balance of ₹%.2f.".format(it.numOf("minimum_balance"))
    }
    user.cards.filter { it.numOf("outstanding") > 0 }.forEach { card ->
        val thisMonth = YearMonth.from(today).day(card.intOf("due_day"))
        val due = if (thisMonth < today) YearMonth.from(today).plusMonths(1).day(card.intOf("due_day")) else thisMonth
        if (due <= today.plusDays(7)) notes += "Card payment due" to "${card.strOf("card_name")}: ₹%.2f due on $due.".format(card.numOf("outstanding"))
    }
    pending.filter { it["status"] == "Overdue" }.forEach {
        notes += "Overdue payment" to "${it.strOf("description")} (${it.strOf("module")}) was due on ${it.strOf("due_date")}."
    }
    return notes.mapIndexed { i, (title, message) -> row("id" to i + 1, "title" to title, "message" to message) }
}

internal fun dashboard(user: User, today: LocalDate): Map<String, Any?> {
    val month = YearMonth.from(today)
    val income = user.income.filter { it.inMonth("income_date", month) }
    val expenses = user.expenses.filter { it.inMonth("expense_date", month) }
    val earned = income.sumOf { it.numOf("amount") }
    val spent = expenses.sumOf { it.numOf("amount") }
    val pending = pendingPayments(user, today)
    val emis = pending.filter { it["module"] == "Loan EMI" }
    return mapOf(
        "bank_accounts" to user.banks.size,
        "bank_balance" to round2(user.banks.sumOf { it.numOf("current_balance") }),
        "bank_minimum_balance" to round2(user.banks.sumOf { it.numOf("minimum_balance") }),
        "credit_cards" to user.cards.size,
        "credit_due" to round2(user.cards.sumOf { it.numOf("outstanding") }),
        "thisMonthIncome" to round2(earned),
        "thisMonthIncomeCount" to income.size,
        "thisMonthExpense" to round2(spent),
        "thisMonthExpenseCount" to expenses.size,
        "currentMonth" to month.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)),
        "savings" to round2(earned - spent),
        "pendingEMIAmount" to round2(emis.sumOf { it.numOf("amount") }),
        "pendingEMICount" to emis.size,
        "pendingPayments" to pending,
        "investmentValue" to round2(user.assets.sumOf { it.numOf("current_value") }),
        "notifications" to notifications(user, today, pending),
    )
}

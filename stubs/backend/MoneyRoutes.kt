// Stand-in for the app's backend server, which cannot be had here: bank accounts, credit cards,
// income and expenses (with their master lists and merchant suggestions), stored per user.
package stubs.backend

internal fun Router.moneyRoutes() {
    // ── Bank accounts ──
    get("api/bank-master") { ok(Master.banks) }
    get("api/banks") { ok(me.banks.map(::bankOut)) }
    get("api/banks/{id}") { ok(bankOut(me.banks.byId(pathId, "Bank account"))) }
    post("api/banks") {
        val fields = bankFields()
        val r = row("id" to nextId()).apply { putAll(fields); putIfAbsent("current_balance", get("opening_balance")); put("status", 1) }
        me.banks += r
        saved("Bank account saved.", r.id)
    }
    post("api/banks/{id}") {
        val r = me.banks.byId(pathId, "Bank account")
        r.putAll(bankFields())
        saved("Bank account updated.", r.id)
    }
    delete("api/banks/{id}") { me.banks.remove(me.banks.byId(pathId, "Bank account")); done("Bank account deleted.") }

    // ── Credit cards ──
    get("api/card-networks") { ok(Master.cardNetworks) }
    get("api/credit-cards") { ok(me.cards.map(::cardOut)) }
    get("api/credit-cards/{id}") { ok(cardOut(me.cards.byId(pathId, "Credit card"))) }
    post("api/credit-cards") {
        val fields = cardFields(full = false)
        val r = row("id" to nextId()).apply { putAll(fields); put("billed_amount", 0.0); put("status", 1) }
        me.cards += r
        saved("Credit card saved.", r.id)
    }
    post("api/credit-cards/{id}") {
        val r = me.cards.byId(pathId, "Credit card")
        r.putAll(cardFields(full = true))
        saved("Credit card updated.", r.id)
    }
    post("api/credit-cards/{id}/outstanding") {
        val r = me.cards.byId(pathId, "Credit card")
        r["credit_limit"] = money("credit_limit")
        r["outstanding"] = money("outstanding")
        r["billed_amount"] = money("billed_amount")
        done("Outstanding updated.")
    }
    delete("api/credit-cards/{id}") { me.cards.remove(me.cards.byId(pathId, "Credit card")); done("Credit card deleted.") }

    // ── Income ──
    get("api/income-categories") { ok(Master.incomeCategories) }
    get("api/income") { ok(me.income.newestFirst("income_date").map { incomeOut(me, it) }) }
    get("api/income/{id}") { ok(incomeOut(me, me.income.byId(pathId, "Income"))) }
    post("api/income") {
        val fields = incomeFields()
        val r = row("id" to nextId()).apply { putAll(fields) }
        me.income += r
        saved("Income saved.", r.id)
    }
    post("api/income/{id}") {
        val r = me.income.byId(pathId, "Income")
        r.putAll(incomeFields())
        saved("Income updated.", r.id)
    }
    delete("api/income/{id}") { me.income.remove(me.income.byId(pathId, "Income")); done("Income deleted.") }

    // ── Expenses ──
    get("api/expense-categories") { ok(Master.expenseCategories) }
    get("api/expense-subcategories") { ok(Master.expenseSubcategories) }
    get("api/merchants") { ok(Master.merchants) }
    get("api/payment-modes") { ok(Master.paymentModes) }
    get("api/expense-merchant-suggestions") {
        val category = int("category_id") ?: refuse("Please select a category.")
        val sub = int("subcategory_id")
        fun fits(r: Row) = r.intOf("category_id") == category && (sub == null || r["subcategory_id"] == null || r["subcategory_id"] == sub)
        val used = me.expenses.newestFirst("expense_date").filter(::fits).mapNotNull { expenseMerchant(it) }
        ok((used + Master.merchants.filter(::fits).mapNotNull { it.strOf("merchant_name") }).distinct())
    }
    get("api/expenses") { ok(me.expenses.newestFirst("expense_date").map { expenseOut(me, it) }) }
    get("api/expenses/{id}") { ok(expenseOut(me, me.expenses.byId(pathId, "Expense"))) }
    post("api/expenses") {
        val fields = expenseFields()
        val r = row("id" to nextId()).apply { putAll(fields) }
        me.expenses += r
        saved("Expense saved.", r.id)
    }
    post("api/expenses/{id}") {
        val r = me.expenses.byId(pathId, "Expense")
        r.putAll(expenseFields())
        saved("Expense updated.", r.id)
    }
    delete("api/expenses/{id}") { me.expenses.remove(me.expenses.byId(pathId, "Expense")); done("Expense deleted.") }
}

internal fun List<Row>.newestFirst(dateKey: String): List<Row> =
    sortedWith(compareByDescending<Row> { it.strOf(dateKey) }.thenByDescending { it.id })

private fun Call.bankFields(): Row = row(
    "bank_id" to pick(Master.banks, "bank_id", "a bank"),
    "account_name" to need("account_name", "Account name"),
    "account_number" to need("account_number", "Account number"),
    "account_type" to need("account_type", "Account type"),
    "ifsc_code" to str("ifsc_code"),
    "branch_name" to str("branch_name"),
    "opening_balance" to money("opening_balance"),
    "minimum_balance" to money("minimum_balance"),
    "opening_date" to str("opening_date"),
    "remarks" to str("remarks"),
).apply { num("current_balance")?.let { put("current_balance", it) } }

internal fun bankOut(r: Row): Row = Row(r).apply {
    put("bank_name", Master.banks.nameOf(r.intOf("bank_id"), "bank_name"))
    put("short_name", Master.banks.nameOf(r.intOf("bank_id"), "short_name"))
}

private fun Call.cardFields(full: Boolean): Row = row(
    "bank_id" to pick(Master.banks, "bank_id", "a bank"),
    "network_id" to pick(Master.cardNetworks, "network_id", "a card network"),
    "card_name" to need("card_name", "Card name"),
    "card_number_last4" to need("card_number_last4", "Last 4 digits"),
    "credit_limit" to money("credit_limit"),
    "outstanding" to money("outstanding"),
    "billing_day" to (int("billing_day") ?: 1),
    "due_day" to (int("due_day") ?: 1),
).apply {
    if (full) {
        put("billed_amount", money("billed_amount"))
        put("annual_fee", num("annual_fee"))
        put("lifetime_free", int("lifetime_free"))
        put("annual_fee_waiver_amount", str("annual_fee_waiver_amount"))
        put("reward_program", str("reward_program"))
        put("cashback_percent", num("cashback_percent"))
        put("lounge_access", int("lounge_access"))
        put("remarks", str("remarks"))
    }
}

internal fun cardOut(r: Row): Row = Row(r).apply {
    put("available_limit", round2(maxOf(r.numOf("credit_limit") - r.numOf("outstanding"), 0.0)))
    put("bank_name", Master.banks.nameOf(r.intOf("bank_id"), "bank_name"))
    put("network_name", Master.cardNetworks.nameOf(r.intOf("network_id"), "network_name"))
}

private fun Call.positiveAmount(): Double = num("amount")?.takeIf { it > 0 } ?: refuse("Amount must be greater than zero.")

private fun Call.incomeFields(): Row = row(
    "income_date" to need("income_date", "Income date"),
    "category_id" to pick(Master.incomeCategories, "category_id", "a category"),
    "bank_account_id" to pick(me.banks, "bank_account_id", "a bank account"),
    "amount" to positiveAmount(),
    "source" to str("source"),
    "remarks" to str("remarks"),
)

internal fun incomeOut(user: User, r: Row): Row = Row(r).apply {
    val account = user.banks.firstOrNull { it.id == r.intOf("bank_account_id") }
    put("category_name", Master.incomeCategories.nameOf(r.intOf("category_id"), "category_name"))
    put("short_name", account?.let { Master.banks.nameOf(it.intOf("bank_id"), "short_name") })
    put("account_name", account?.strOf("account_name"))
}

private fun Call.expenseFields(): Row {
    val category = pick(Master.expenseCategories, "category_id", "a category")
    val sub = int("subcategory_id")?.let { pick(Master.expenseSubcategories.filter { s -> s.intOf("category_id") == category }, "subcategory_id", "a subcategory") }
    val merchant = int("merchant_id")?.let { pick(Master.merchants, "merchant_id", "a merchant") }
    return row(
        "expense_date" to need("expense_date", "Expense date"),
        "category_id" to category,
        "subcategory_id" to sub,
        "merchant_id" to merchant,
        "merchant_name" to (str("merchant_name") ?: Master.merchants.nameOf(merchant, "merchant_name")),
        "payment_mode_id" to pick(Master.paymentModes, "payment_mode_id", "a payment mode"),
        "bank_account_id" to int("bank_account_id")?.let { pick(me.banks, "bank_account_id", "a bank account") },
        "credit_card_id" to int("credit_card_id")?.let { pick(me.cards, "credit_card_id", "a credit card") },
        "amount" to positiveAmount(),
        "expense_type" to str("expense_type"),
        "description" to str("description"),
    )
}

internal fun expenseMerchant(r: Row): String? = r.strOf("merchant_name") ?: Master.merchants.nameOf(r["merchant_id"] as Int?, "merchant_name")

internal fun expenseOut(user: User, r: Row): Row = Row(r).apply {
    put("category_name", Master.expenseCategories.nameOf(r.intOf("category_id"), "category_name"))
    put("subcategory_name", Master.expenseSubcategories.nameOf(r["subcategory_id"] as Int?, "subcategory_name"))
    put("merchant_name", expenseMerchant(r))
    put("payment_mode", Master.paymentModes.nameOf(r.intOf("payment_mode_id"), "payment_mode"))
    put("account_name", user.banks.nameOf(r["bank_account_id"] as Int?, "account_name"))
    put("card_name", user.cards.nameOf(r["credit_card_id"] as Int?, "card_name"))
}

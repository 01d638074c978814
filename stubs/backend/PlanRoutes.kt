// Stand-in for the app's backend server, which cannot be had here: loans with their EMI schedule,
// assets (gold, fixed deposits, insurance) with the portfolio summary, bills with their
// transactions, and chittis with their monthly schedule and summary, stored per user.
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit

internal fun Router.planRoutes() {
    // ── Loans ──
    get("api/loan-types") { ok(Master.loanTypes) }
    get("api/loans") { ok(me.loans.newestFirst("start_date").map { loanOut(me, it) }) }
    get("api/loans/{id}") {
        val loan = me.loans.byId(pathId, "Loan")
        ok(mapOf("loan" to loanOut(me, loan), "schedule" to emisOf(me, loan.id)))
    }
    post("api/loans") {
        val fields = loanFields()
        val schedule = scheduleEntries()
        val loan = row("id" to nextId()).apply { putAll(fields) }
        me.loans += loan
        storeSchedule(loan.id, schedule)
        saved("Loan saved.", loan.id)
    }
    post("api/loans/{id}") {
        val loan = me.loans.byId(pathId, "Loan")
        val fields = loanFields()
        val schedule = scheduleEntries()
        loan.putAll(fields)
        storeSchedule(loan.id, schedule)
        saved("Loan updated.", loan.id)
    }
    delete("api/loans/{id}") {
        val loan = me.loans.byId(pathId, "Loan")
        me.loans.remove(loan)
        me.emis.removeAll { it.intOf("loan_id") == loan.id }
        done("Loan deleted.")
    }
    post("api/loans/schedule/{scheduleId}/toggle") {
        val emi = me.emis.byId(pathId, "EMI")
        emi["status"] = if (emi.intOf("status") == 1) 0 else 1
        done(if (emi.intOf("status") == 1) "EMI marked as paid." else "EMI marked as unpaid.")
    }

    // ── Assets ──
    get("api/assets") { ok(portfolio(me, LocalDate.now())) }
    get("api/assets/investment/{id}") {
        val asset = assetOf(pathId, "details", "Investment")
        mapOf("status" to true, "data" to mapOf("asset" to assetBasic(asset), "details" to Row(asset["details"] as Row).apply { put("asset_id", asset.id) }))
    }
    post("api/assets/investment") {
        val fields = investmentFields()
        me.assets += row("id" to nextId()).apply { putAll(fields) }
        done("Investment saved.")
    }
    post("api/assets/investment/update") {
        val asset = assetOf(int("asset_id") ?: -1, "details", "Investment")
        asset.putAll(investmentFields())
        done("Investment updated.")
    }
    post("api/assets/investment/delete") { me.assets.remove(assetOf(int("asset_id") ?: -1, "details", "Investment")); done("Investment deleted.") }
    post("api/assets/insurance/get") {
        val asset = assetOf(int("id") ?: -1, "insurance", "Insurance")
        mapOf("status" to true, "asset" to assetBasic(asset), "insurance" to asset["insurance"])
    }
    post("api/assets/insurance") {
        val existing = int("asset_id")?.let { assetOf(it, "insurance", "Insurance") }
        val fields = insuranceFields()
        if (existing != null) existing.putAll(fields) else me.assets += row("id" to nextId()).apply { putAll(fields) }
        done(if (existing != null) "Insurance updated." else "Insurance saved.")
    }
    post("api/assets/insurance/delete") { me.assets.remove(assetOf(int("id") ?: -1, "insurance", "Insurance")); done("Insurance deleted.") }

    // ── Bills ──
    get("api/bill-types") { ok(Master.billTypes) }
    get("api/bills") { ok(me.bills.sortedByDescending { it.id }.map { billOut(me, it) }) }
    get("api/bills/{id}") {
        val bill = me.bills.byId(pathId, "Bill")
        ok(mapOf("bill" to billOut(me, bill), "transactions" to billTxOf(me, bill.id).newestFirst("due_date")))
    }
    post("api/bills") {
        val existing = str("bill_id")?.let { me.bills.byId(it.toIntOrNull() ?: -1, "Bill") }
        val fields = row(
            "bill_name" to need("bill_name", "Bill name"),
            "bill_type_id" to pick(Master.billTypes, "bill_type_id", "a bill type"),
            "service_no" to str("service_no"),
            "frequency" to str("frequency"),
            "provider_name" to str("provider_name"),
        )
        val transactions = billTransactions()
        val bill = existing ?: row("id" to nextId(), "remarks" to null, "status" to 1).also { me.bills += it }
        bill.putAll(fields)
        transactions.forEach { me.billTx += row("id" to nextId(), "bill_id" to bill.id).apply { putAll(it) } }
        done(if (existing != null) "Bill updated." else "Bill saved.")
    }
    delete("api/bills/{id}") {
        val bill = me.bills.byId(pathId, "Bill")
        me.bills.remove(bill)
        me.billTx.removeAll { it.intOf("bill_id") == bill.id }
        done("Bill deleted.")
    }

    // ── Chittis ──
    get("api/chittis") {
        mapOf("status" to true, "data" to me.chittis.sortedByDescending { it.id }.map { chittiOut(me, it) }, "summary" to chittiSummary(me, YearMonth.now()))
    }
    get("api/chittis/{id}") {
        val chitti = me.chittis.byId(pathId, "Chitti")
        ok(mapOf("chitti" to chittiOut(me, chitti), "transactions" to chittiTxOf(me, chitti.id)))
    }
    post("api/chittis") {
        val fields = chittiFields()
        val schedule = chittiSchedule()
        val chitti = row("id" to nextId()).apply { putAll(fields) }
        me.chittis += chitti
        schedule.forEach { me.chittiTx += row("id" to nextId(), "chitti_id" to chitti.id).apply { putAll(it) } }
        done("Chitti saved.")
    }
    post("api/chittis/update") {
        val chitti = me.chittis.byId(int("chitti_id") ?: -1, "Chitti")
        val fields = chittiFields()
        val schedule = chittiSchedule()
        chitti.putAll(fields)
        for (entry in schedule) {
            val txId = entry.remove("transaction_id") as Int?
            val tx = me.chittiTx.firstOrNull { it.id == txId && it.intOf("chitti_id") == chitti.id }
            if (tx != null) tx.putAll(entry) else me.chittiTx += row("id" to nextId(), "chitti_id" to chitti.id).apply { putAll(entry) }
        }
        done("Chitti updated.")
    }
    delete("api/chittis/{id}") {
        val chitti = me.chittis.byId(pathId, "Chitti")
        me.chittis.remove(chitti)
        me.chittiTx.removeAll { it.intOf("chitti_id") == chitti.id }
        done("Chitti deleted.")
    }
}

internal fun isPaid(status: String?) = status.equals("Paid", ignoreCase = true)

// ── Loans ──

internal fun emisOf(user: User, loanId: Int) = user.emis.filter { it.intOf("loan_id") == loanId }.sortedBy { it.intOf("emi_no") }

private fun Call.loanFields(): Row = row(
    "loan_name" to need("loan_name", "Loan name"),
    "loan_type_id" to pick(Master.loanTypes, "loan_type_id", "a loan type"),
    "lender_name" to need("lender_name", "Lender name"),
    "principal_amount" to money("principal_amount"),
    "outstanding_amount" to money("outstanding_amount"),
    "interest_rate" to num("interest_rate"),
    "emi_amount" to money("emi_amount"),
    "tenure_months" to (int("tenure_months")?.takeIf { it > 0 } ?: refuse("Tenure is required.")),
    "start_date" to (str("start_date")?.takeIf { parseDate(it) != null } ?: refuse("A valid start date is required.")),
    "remarks" to str("remarks"),
)

/** The `schedule` field: a JSON array of {emi_no, year, month, status?}. */
private fun Call.scheduleEntries(): List<Row> = runCatching {
    Json.parseToJsonElement(str("schedule") ?: "[]").jsonArray.map { element ->
        val o = element.jsonObject
        row(
            "emi_no" to o.getValue("emi_no").jsonPrimitive.int,
            "emi_year" to o.getValue("year").jsonPrimitive.int,
            "emi_month" to o.getValue("month").jsonPrimitive.int,
            "status" to (o["status"]?.jsonPrimitive?.intOrNull ?: 0),
        )
    }
}.getOrElse { refuse("Invalid EMI schedule.") }

/** Replaces a loan's schedule, keeping the row id of each EMI number that stays. */
private fun Call.storeSchedule(loanId: Int, entries: List<Row>) {
    val old = emisOf(me, loanId).associateBy { it.intOf("emi_no") }
    me.emis.removeAll { it.intOf("loan_id") == loanId }
    entries.forEach { me.emis += row("id" to (old[it.intOf("emi_no")]?.id ?: nextId()), "loan_id" to loanId).apply { putAll(it) } }
}

internal fun loanOut(user: User, r: Row): Row = Row(r).apply {
    val emis = emisOf(user, r.id)
    put("end_date", r.dateOf("start_date")?.plusMonths(r.intOf("tenure_months") - 1L)?.toString())
    put("status", if (emis.isEmpty() || emis.any { it.intOf("status") == 0 }) 1 else 0)
    put("loan_type", Master.loanTypes.nameOf(r.intOf("loan_type_id"), "loan_type"))
}

// ── Assets ──

private fun Call.assetOf(id: Int, kind: String, what: String): Row =
    me.assets.firstOrNull { it.id == id && it.containsKey(kind) } ?: refuse("$what not found.")

private val basicKeys = listOf("id", "asset_type_id", "asset_name", "institution_name", "account_no", "start_date", "maturity_date", "nominee", "remarks")
private val itemKeys = listOf("invested_amount", "current_value", "expected_return", "coverage_amount")

private fun assetBasic(a: Row): Row = Row(basicKeys.associateWith { a[it] })
private fun assetType(a: Row): String? = Master.assetTypes.nameOf(a.intOf("asset_type_id"), "asset_type")

private fun Call.investmentFields(): Row = when (str("investment_type")) {
    "Gold" -> row(
        "asset_type_id" to Master.assetTypeId("Gold"), "asset_name" to need("gold_name", "Name"),
        "institution_name" to str("gold_provider"), "account_no" to null, "start_date" to str("gold_purchase_date"),
        "maturity_date" to null, "nominee" to null, "remarks" to str("gold_remarks"),
        "invested_amount" to money("gold_purchase_value"), "current_value" to money("gold_current_value"),
        "expected_return" to null, "coverage_amount" to null,
        "details" to row(
            "gold_type" to str("gold_type"), "provider" to str("gold_provider"), "purchase_date" to str("gold_purchase_date"),
            "purity" to str("gold_purity"), "weight" to money("gold_weight"), "purchase_rate" to money("gold_purchase_rate"),
            "purchase_value" to money("gold_purchase_value"), "current_rate" to money("gold_current_rate"),
            "current_value" to money("gold_current_value"), "remarks" to str("gold_remarks"),
        ),
    )
    "FD" -> row(
        "asset_type_id" to Master.assetTypeId("FD"), "asset_name" to need("fd_number", "FD number"),
        "institution_name" to str("fd_bank_name"), "account_no" to str("fd_number"), "start_date" to str("fd_deposit_date"),
        "maturity_date" to str("fd_maturity_date"), "nominee" to null, "remarks" to str("fd_remarks"),
        "invested_amount" to money("fd_deposit_amount"), "current_value" to money("fd_current_value"),
        "expected_return" to money("fd_maturity_amount"), "coverage_amount" to null,
        "details" to row(
            "bank_name" to str("fd_bank_name"), "fd_number" to str("fd_number"), "deposit_date" to str("fd_deposit_date"),
            "deposit_amount" to money("fd_deposit_amount"), "interest_rate" to money("fd_interest_rate"),
            "tenure" to (int("fd_tenure") ?: 0), "maturity_date" to str("fd_maturity_date"),
            "maturity_amount" to money("fd_maturity_amount"), "auto_renew" to if (str("fd_auto_renew").equals("Yes", true)) 1 else 0,
            "current_value" to money("fd_current_value"), "remarks" to str("fd_remarks"),
        ),
    )
    else -> refuse("Please select an investment type.")
}

private fun Call.insuranceFields(): Row {
    val types = Master.assetTypes.filter { it.strOf("asset_category") == "Protection" }
    val typeId = pick(types, "asset_type_id", "an insurance type")
    return row(
        "asset_type_id" to typeId, "asset_name" to (str("asset_name") ?: types.nameOf(typeId, "asset_type")),
        "institution_name" to str("institution_name"), "account_no" to str("account_no"), "start_date" to str("start_date"),
        "maturity_date" to str("maturity_date"), "nominee" to str("nominee_name"), "remarks" to str("remarks"),
        "invested_amount" to money("invested_amount"), "current_value" to money("current_value"),
        "expected_return" to money("expected_return"), "coverage_amount" to money("coverage_amount"),
        "insurance" to row(
            "insurance_plan_type" to str("insurance_plan_type"), "coverage_amount" to money("coverage_amount"),
            "policy_term" to (int("policy_term") ?: 0), "premium_amount" to money("premium_amount"),
            "invested_amount" to money("invested_amount"), "current_value" to money("current_value"),
            "expected_return" to money("expected_return"), "maturity_amount" to money("maturity_amount"),
            "policy_holder" to str("policy_holder"), "nominee_name" to str("nominee_name"),
            "nominee_relationship" to str("nominee_relationship"),
        ),
    )
}

/** Yearly premiums of the insurance policies that fall due in the current month, from their start dates, until maturity. */
private fun upcomingPremiums(user: User, today: LocalDate): List<Row> = user.assets.mapNotNull { a ->
    val premium = (a["insurance"] as Row?)?.numOf("premium_amount") ?: 0.0
    val start = a.dateOf("start_date")
    if (premium <= 0 || start == null) return@mapNotNull null
    var due = start.plusYears(maxOf(ChronoUnit.YEARS.between(start, today), 0))
    if (due < today) due = due.plusYears(1)
    if (a.dateOf("maturity_date")?.let { due > it } == true) return@mapNotNull null
    if (YearMonth.from(due) != YearMonth.from(today)) return@mapNotNull null
    row("id" to a.id, "asset_id" to a.id, "due_date" to due.toString(), "amount" to premium,
        "asset_name" to a.strOf("asset_name"), "institution_name" to a.strOf("institution_name"))
}.sortedBy { it.strOf("due_date") }

internal fun portfolio(user: User, today: LocalDate): Map<String, Any?> {
    val invested = user.assets.sumOf { it.numOf("invested_amount") }
    val current = user.assets.sumOf { it.numOf("current_value") }
    return mapOf(
        "totalAssets" to user.assets.size,
        "totalInvested" to round2(invested),
        "totalCurrent" to round2(current),
        "totalGain" to round2(current - invested),
        "roi" to if (invested > 0) round2((current - invested) / invested * 100) else 0.0,
        "allocation" to user.assets.groupBy { assetType(it) ?: "Other" }
            .map { (type, rows) -> row("asset_type" to type, "total" to round2(rows.sumOf { it.numOf("current_value") })) },
        "upcomingPayments" to upcomingPremiums(user, today),
        "assets" to user.assets.map { a ->
            Row(assetBasic(a)).apply { put("asset_type", assetType(a)); itemKeys.forEach { put(it, a[it]) } }
        },
        "assetTypes" to Master.assetTypes,
    )
}

// ── Bills ──

internal fun billTxOf(user: User, billId: Int) = user.billTx.filter { it.intOf("bill_id") == billId }

/** The transaction_*[] arrays; an entry whose dates and amount are all blank adds nothing. */
private fun Call.billTransactions(): List<Row> {
    fun at(key: String, i: Int) = form["transaction_$key[]"]?.getOrNull(i)?.trim()?.ifEmpty { null }
    val count = listOf("billing_date", "due_date", "amount").maxOf { form["transaction_$it[]"]?.size ?: 0 }
    return (0 until count).mapNotNull { i ->
        if (at("billing_date", i) == null && at("due_date", i) == null && at("amount", i) == null) return@mapNotNull null
        row(
            "billing_date" to (at("billing_date", i) ?: refuse("Billing date is required.")),
            "due_date" to (at("due_date", i) ?: refuse("Due date is required.")),
            "amount" to (at("amount", i)?.toDoubleOrNull()?.takeIf { it > 0 } ?: refuse("Amount must be greater than zero.")),
            "payment_date" to null,
            "payment_status" to (at("payment_status", i) ?: "Due"),
            "remarks" to at("remarks", i),
        )
    }
}

internal fun billOut(user: User, r: Row): Row = Row(r).apply {
    val type = Master.billTypes.nameOf(r.intOf("bill_type_id"), "type_name")
    put("type_name", type)
    put("bill_type", type)
    put("payment_status", billTxOf(user, r.id).newestFirst("due_date").firstOrNull()?.strOf("payment_status"))
}

// ── Chittis ──

internal fun chittiTxOf(user: User, chittiId: Int) = user.chittiTx.filter { it.intOf("chitti_id") == chittiId }.sortedBy { it.intOf("month_number") }

private fun Call.chittiFields(): Row = row(
    "chitti_name" to need("chitti_name", "Chitti name"),
    "chitti_value" to money("chitti_value"),
    "group_count" to (int("group_count") ?: 0),
    "start_date" to need("start_date", "Start date"),
    "no_of_months" to (int("no_of_months") ?: 0),
    "status" to if (str("completed") == "1") 0 else 1,
)

private val scheduleKey = Regex("""schedule\[(\d+)]\[(\w+)]""")

/** The schedule[i][field] entries, in index order. */
private fun Call.chittiSchedule(): List<Row> {
    val byIndex = sortedMapOf<Int, MutableMap<String, String>>()
    form.forEach { (key, values) ->
        scheduleKey.matchEntire(key)?.let { m -> byIndex.getOrPut(m.groupValues[1].toInt()) { mutableMapOf() }[m.groupValues[2]] = values.first().trim() }
    }
    return byIndex.map { (index, f) ->
        fun d(k: String) = f[k]?.toDoubleOrNull() ?: 0.0
        row(
            "transaction_id" to f["transaction_id"]?.toIntOrNull(),
            "month_number" to (f["month_number"]?.toIntOrNull() ?: (index + 1)),
            "month_date" to f["schedule_month"]?.ifEmpty { null },
            "pata" to d("pata"), "prize_amount" to d("prize_amount"), "amount_to_paid" to d("amount_to_paid"), "dividend" to d("dividend"),
            "payment_status" to (f["payment_status"]?.ifEmpty { null } ?: "Due"),
            "chitti_availed" to (f["chitti_availed"]?.toIntOrNull() ?: 0),
            "availed_date" to f["availed_date"]?.ifEmpty { null },
        ).apply { if (this["transaction_id"] == null) remove("transaction_id") }
    }
}

internal fun chittiOut(user: User, r: Row): Row = Row(r).apply {
    val tx = chittiTxOf(user, r.id)
    val paid = tx.filter { isPaid(it.strOf("payment_status")) }
    val amountPaid = paid.sumOf { it.numOf("amount_to_paid") }
    val dividend = paid.sumOf { it.numOf("dividend") }
    put("end_date", r.dateOf("start_date")?.plusMonths(r.intOf("no_of_months") - 1L)?.toString())
    put("transaction_count", tx.size)
    put("paid_count", paid.size)
    put("due_count", tx.size - paid.size)
    put("dividend_earned", round2(dividend))
    put("amount_paid", round2(amountPaid))
    put("interest_pct", if (amountPaid > 0) round2(dividend / amountPaid * 100) else 0.0)
    put("availed_transaction", tx.firstOrNull { it.intOf("chitti_availed") == 1 }?.let { row("month_date" to it.strOf("month_date"), "availed_date" to it.strOf("availed_date")) })
}

internal fun chittiSummary(user: User, month: YearMonth): Map<String, Any?> {
    val chittis = user.chittis.map { chittiOut(user, it) }
    val thisMonth = user.chittiTx.filter { tx -> tx.dateOf("month_date")?.let { YearMonth.from(it) == month } == true }
    val (paid, due) = thisMonth.partition { isPaid(it.strOf("payment_status")) }
    val totalPaid = chittis.sumOf { it.numOf("amount_paid") }
    val totalDividend = chittis.sumOf { it.numOf("dividend_earned") }
    return mapOf(
        "total_chittis" to chittis.size,
        "active_chittis" to chittis.count { it.intOf("status") == 1 },
        "availed_count" to chittis.count { it["availed_transaction"] != null },
        "total_chitti_value" to round2(chittis.sumOf { it.numOf("chitti_value") }),
        "total_dividend_earned" to round2(totalDividend),
        "total_paid_amount" to round2(totalPaid),
        "interest_pct" to if (totalPaid > 0) round2(totalDividend / totalPaid * 100) else 0.0,
        "paid_this_month_amount" to round2(paid.sumOf { it.numOf("amount_to_paid") }),
        "paid_this_month_count" to paid.size,
        "due_this_month_amount" to round2(due.sumOf { it.numOf("amount_to_paid") }),
        "due_this_month_count" to due.size,
    )
}

// Stand-in for the app's backend server, which cannot be had here: the in-memory tables it keeps
// per user, the master data shared by all users (a small seed), and the row/JSON helpers the
// routes use. Nothing here is per-user seeded; every user starts empty.
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.time.LocalDate
import java.time.YearMonth

/** One stored record: JSON key -> value (String, Int, Double, null). */
internal typealias Row = LinkedHashMap<String, Any?>

internal fun row(vararg pairs: Pair<String, Any?>): Row = linkedMapOf(*pairs)

internal val Row.id: Int get() = this["id"] as Int
internal fun Row.intOf(key: String): Int = (this[key] as? Number)?.toInt() ?: 0
internal fun Row.numOf(key: String): Double = (this[key] as? Number)?.toDouble() ?: 0.0
internal fun Row.strOf(key: String): String? = this[key] as? String
internal fun Row.dateOf(key: String): LocalDate? = strOf(key)?.let { parseDate(it) }

internal fun parseDate(text: String): LocalDate? = runCatching { LocalDate.parse(text.take(10)) }.getOrNull()

/** The given day of month, clamped to the month's length. */
internal fun YearMonth.day(day: Int): LocalDate = atDay(day.coerceIn(1, lengthOfMonth()))

internal fun round2(value: Double): Double = Math.round(value * 100) / 100.0

/** A request refused with `{"status":false,"message":...}`. */
internal class Refuse(message: String, val code: Int = 200) : Exception(message)

internal fun refuse(message: String, code: Int = 200): Nothing = throw Refuse(message, code)

internal fun MutableList<Row>.byId(id: Int, what: String): Row =
    firstOrNull { it.id == id } ?: refuse("$what not found.")

internal fun List<Row>.nameOf(id: Int?, key: String): String? =
    id?.let { wanted -> firstOrNull { it.id == wanted }?.strOf(key) }

internal fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJson(it.value) })
    is Iterable<*> -> JsonArray(value.map { toJson(it) })
    else -> JsonPrimitive(value.toString())
}

/** A registered user and everything they stored. */
internal class User(
    val fullname: String,
    val username: String,
    val password: String,
    val email: String?,
    val mobile: String?,
) {
    val banks = mutableListOf<Row>()
    val cards = mutableListOf<Row>()
    val income = mutableListOf<Row>()
    val expenses = mutableListOf<Row>()
    val loans = mutableListOf<Row>()
    val emis = mutableListOf<Row>()
    val assets = mutableListOf<Row>()
    val bills = mutableListOf<Row>()
    val billTx = mutableListOf<Row>()
    val chittis = mutableListOf<Row>()
    val chittiTx = mutableListOf<Row>()
}

/** Master data shared by all users. */
internal object Master {
    private fun named(key: String, vararg names: String): List<Row> =
        names.mapIndexed { i, name -> row("id" to i + 1, key to name) }

    val banks = listOf(
        row("id" to 1, "bank_name" to "First National Bank", "short_name" to "FNB"),
        row("id" to 2, "bank_name" to "City Savings Bank", "short_name" to "CSB"),
        row("id" to 3, "bank_name" to "Union Cooperative Bank", "short_name" to "UCB"),
        row("id" to 4, "bank_name" to "Metro Commercial Bank", "short_name" to "MCB"),
    )
    val cardNetworks = named("network_name", "Visa", "Mastercard", "RuPay", "American Express")
    val incomeCategories = named("category_name", "Salary", "Business", "Interest", "Rental", "Other")
    val expenseCategories = named(
        "category_name", "Food & Dining", "Groceries", "Transport", "Utilities", "Shopping", "Health",
    )
    val expenseSubcategories = listOf(
        1 to "Restaurants", 1 to "Cafes", 1 to "Food Delivery", 2 to "Supermarket", 2 to "Fruits & Vegetables",
        3 to "Fuel", 3 to "Cab & Taxi", 4 to "Electricity", 4 to "Mobile & Internet", 5 to "Clothing",
        5 to "Electronics", 6 to "Pharmacy", 6 to "Doctor",
    ).mapIndexed { i, (category, name) -> row("id" to i + 1, "category_id" to category, "subcategory_name" to name) }
    val merchants = listOf(
        Triple("Corner Cafe", 1, 2), Triple("Quick Bites Delivery", 1, 3), Triple("Fresh Mart", 2, 4),
        Triple("Green Grocers", 2, 5), Triple("City Fuels", 3, 6), Triple("Metro Cabs", 3, 7),
        Triple("Power Utility Board", 4, 8), Triple("Netlink Telecom", 4, 9), Triple("Style Street", 5, 10),
        Triple("Gadget World", 5, 11), Triple("Care Pharmacy", 6, 12),
    ).mapIndexed { i, (name, category, sub) ->
        row("id" to i + 1, "merchant_name" to name, "category_id" to category, "subcategory_id" to sub)
    }
    val paymentModes = named("payment_mode", "Cash", "UPI", "Debit Card", "Credit Card", "Net Banking")
    val loanTypes = named("loan_type", "Home Loan", "Personal Loan", "Car Loan", "Education Loan", "Gold Loan")
    val billTypes = named("type_name", "Electricity", "Water", "Mobile", "Internet", "Gas")
    val assetTypes = listOf(
        "Gold" to "Investment", "FD" to "Investment", "Life Insurance" to "Protection",
        "Health Insurance" to "Protection", "Term Insurance" to "Protection",
    ).mapIndexed { i, (type, category) -> row("id" to i + 1, "asset_type" to type, "asset_category" to category) }

    fun assetTypeId(type: String): Int = assetTypes.first { it.strOf("asset_type") == type }.id
}

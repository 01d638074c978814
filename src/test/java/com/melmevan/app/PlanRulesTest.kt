/*
 * Checks two rules that the screen tests do not reach. The first drives LoanRepository directly
 * over a proxy LoanApi and decodes the schedule each update sends. The second seeds an FD through
 * the backend, then edits it in the app.
 */
package com.melmevan.app

import com.melmevan.app.feature.banks.SaveResponse
import com.melmevan.app.feature.loans.LoanApi
import com.melmevan.app.feature.loans.LoanRepository
import com.melmevan.app.feature.loans.LoanScheduleItem
import com.melmevan.app.feature.loans.ScheduleEntry
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** Rules of the loans and assets screens that the job tests do not reach. */
class PlanRulesTest : PlanAppTest() {
    /** A changed tenure or start date rebuilds the EMI schedule from the start date, all unpaid. */
    @Test
    fun loanScheduleIsRebuiltWhenTenureOrStartDateChange() = runBlocking {
        val sent = mutableListOf<String>()
        // A dynamic proxy stands in for LoanApi. Any call other than update fails the test, and
        // update records its twelfth argument, the schedule JSON. It returns SaveResponse(true) at
        // once, which the suspend call takes as its result.
        val api = Proxy.newProxyInstance(LoanApi::class.java.classLoader, arrayOf(LoanApi::class.java)) { _, method, args ->
            check(method.name == "update") { method.name }
            sent += args[11] as String
            SaveResponse(true)
        } as LoanApi
        val repository = LoanRepository(api)
        val paidFirst = listOf(LoanScheduleItem(7, 1, 1, 2026, 11, 1), LoanScheduleItem(8, 1, 2, 2026, 12, 0))
        // Tenure 3 against the earlier 2, from the same November start, gives three entries:
        // 2026-11, 2026-12 and 2027-01.
        repository.updateLoan(1, "Car", 3, "Bank", "9", "9", null, "1", 3, "2026-11-05", null, paidFirst, 2, "2026-11-05")
        // Tenure stays 2 but the start moves a month, so the schedule restarts at 2026-12 and runs
        // into 2027-01.
        repository.updateLoan(1, "Car", 3, "Bank", "9", "9", null, "1", 2, "2026-12-05", null, paidFirst, 2, "2026-11-05")
        assertEquals(
            listOf(
                listOf(ScheduleEntry(1, 2026, 11), ScheduleEntry(2, 2026, 12), ScheduleEntry(3, 2027, 1)),
                listOf(ScheduleEntry(1, 2026, 12), ScheduleEntry(2, 2027, 1)),
            ),
            sent.map { Json.decodeFromString<List<ScheduleEntry>>(it) },
        )
    }

    /** An FD opened for editing keeps its deposit amount when saved. */
    @Test
    fun editedFdKeepsItsDepositAmount() {
        signedIn()
        post(
            "api/assets/investment", "investment_type" to "FD", "fd_number" to "FD-77", "fd_bank_name" to "City Savings",
            "fd_deposit_amount" to "50000", "fd_current_value" to "52000", "fd_tenure" to "12",
        )
        launch()
        openFromDrawer("Assets")
        waitExact("₹50000.00")
        press("FD-77")
        waitExact("50000.0")
        fill("Current Value", "53000")
        press("Save")
        // A current value of 53000 against the kept 50000 deposit gives the +3000 gain.
        waitExact("+₹3000.00 Gain")
    }
}

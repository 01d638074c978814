/*
 * Creates a three-EMI loan, checks the generated month schedule and toggles the first EMI. It then
 * sends an update carrying the toggled schedule with the same tenure and start date, and checks
 * that the statuses survive.
 */
package com.melmevan.app.feature.loans

import com.melmevan.app.AppTest
import com.melmevan.app.core.di.NetworkModule_ProvideLoanApiFactory
import com.melmevan.app.core.di.Wired
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LoanRepositoryTest : AppTest() {

    @Test
    fun scheduleIsStoredAndToggleFlipsAnEmi() = runBlocking<Unit> {
        signedIn()
        val loans = LoanRepository_Factory.newInstance(NetworkModule_ProvideLoanApiFactory.provideLoanApi(Wired(context).retrofit))
        val type = loans.listLoanTypes().getOrThrow().first()

        loans.createLoan("Home", type.id, "FNB", "500000", "450000", null, "10000", 3, "2024-11-10", null).getOrThrow()
        val loan = loans.listLoans().getOrThrow().single()
        assertEquals(type.loanTypeName, loan.loanType)
        val schedule = loans.getLoan(loan.id).getOrThrow().schedule
        // Three EMIs starting 2024-11-10 cover November and December 2024 and January 2025, so the
        // schedule must roll over the year.
        assertEquals(listOf(2024 to 11, 2024 to 12, 2025 to 1), schedule.map { it.emiYear to it.emiMonth })
        assertTrue(schedule.all { it.status == 0 })

        loans.toggleScheduleStatus(schedule[0].id).getOrThrow()
        val toggled = loans.getLoan(loan.id).getOrThrow().schedule
        // Toggling flips only the targeted EMI, from 0 to 1.
        assertEquals(listOf(1, 0, 0), toggled.map { it.status })

        loans.updateLoan(loan.id, "Home", type.id, "FNB", "500000", "440000", "8.5", "10000", 3, "2024-11-10", null,
            toggled, 3, "2024-11-10").getOrThrow()
        // With tenure 3 and the start date unchanged and the toggled schedule sent along, the
        // update is expected to keep the first EMI's status of 1.
        assertEquals(listOf(1, 0, 0), loans.getLoan(loan.id).getOrThrow().schedule.map { it.status })

        loans.deleteLoan(loan.id).getOrThrow()
        assertTrue(loans.listLoans().getOrThrow().isEmpty())
    }
}

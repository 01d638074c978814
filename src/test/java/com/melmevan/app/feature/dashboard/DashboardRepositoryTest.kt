/*
 * Seeds one record each through the bank, credit card, income, expense and loan repositories, all
 * sharing one Retrofit instance, then checks that getDashboard derives its figures from them. Ids
 * of 1 for bank, card network, category and payment mode are passed directly, so the test depends
 * on those master rows existing. Income, expense and loan all use today's date so that they land
 * in the current month whenever the test runs.
 */
package com.melmevan.app.feature.dashboard

import com.melmevan.app.AppTest
import com.melmevan.app.core.di.NetworkModule_ProvideBankApiFactory
import com.melmevan.app.core.di.NetworkModule_ProvideCreditCardApiFactory
import com.melmevan.app.core.di.NetworkModule_ProvideDashboardApiFactory
import com.melmevan.app.core.di.NetworkModule_ProvideExpenseApiFactory
import com.melmevan.app.core.di.NetworkModule_ProvideIncomeApiFactory
import com.melmevan.app.core.di.NetworkModule_ProvideLoanApiFactory
import com.melmevan.app.core.di.Wired
import com.melmevan.app.feature.banks.BankRepository_Factory
import com.melmevan.app.feature.creditcards.CreditCardRepository_Factory
import com.melmevan.app.feature.expense.ExpenseRepository_Factory
import com.melmevan.app.feature.income.IncomeRepository_Factory
import com.melmevan.app.feature.loans.LoanRepository_Factory
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DashboardRepositoryTest : AppTest() {

    @Test
    fun figuresAreComputedFromStoredData() = runBlocking<Unit> {
        signedIn()
        val retrofit = Wired(context).retrofit
        val today = LocalDate.now().toString()
        val banks = BankRepository_Factory.newInstance(NetworkModule_ProvideBankApiFactory.provideBankApi(retrofit))
        // The balance passed is 5000 and the following amount is 10000; later the dashboard is
        // expected to raise a "Low balance" notification.
        banks.createBank(1, "Salary", "001234", "Savings", null, null, "5000", "10000", null, null).getOrThrow()
        val accountId = banks.listBanks().getOrThrow().single().id
        CreditCardRepository_Factory.newInstance(NetworkModule_ProvideCreditCardApiFactory.provideCreditCardApi(retrofit))
            .createCard(1, 1, "Travel", "4321", "50000", "2000", 5, 25).getOrThrow()
        IncomeRepository_Factory.newInstance(NetworkModule_ProvideIncomeApiFactory.provideIncomeApi(retrofit))
            .createIncome(today, 1, accountId, "30000", null, null).getOrThrow()
        ExpenseRepository_Factory.newInstance(NetworkModule_ProvideExpenseApiFactory.provideExpenseApi(retrofit))
            .createExpense(today, 1, null, null, "Corner Cafe", 1, null, null, "1200", null, null).getOrThrow()
        LoanRepository_Factory.newInstance(NetworkModule_ProvideLoanApiFactory.provideLoanApi(retrofit))
            .createLoan("Car", 3, "FNB", "600000", "600000", "9", "12500", 48, today, null).getOrThrow()

        val data = DashboardRepository_Factory.newInstance(NetworkModule_ProvideDashboardApiFactory.provideDashboardApi(retrofit))
            .getDashboard().getOrThrow()
        assertEquals(1, data.bankAccounts)
        assertEquals(5000.0, data.bankBalance, 0.0)
        // creditDue is expected to equal the 2000 passed as the card's second amount.
        assertEquals(2000.0, data.creditDue, 0.0)
        assertEquals(30000.0, data.thisMonthIncome, 0.0)
        assertEquals(1200.0, data.thisMonthExpense, 0.0)
        // Savings are expected as income minus expense: 30000 − 1200 = 28800.
        assertEquals(28800.0, data.savings, 0.0)
        // The 48-month loan starting today is expected to add one pending EMI of its 12500
        // instalment, and that EMI is the only pending payment even though the card has 2000
        // outstanding.
        assertEquals(1, data.pendingEmiCount)
        assertEquals(12500.0, data.pendingEmiAmount, 0.0)
        assertEquals("Loan EMI", data.pendingPayments.single().module)
        assertTrue(data.notifications.any { it.title == "Low balance" })
    }
}

/*
 * Stores four expenses, three in March 2024 and one on 2024-02-28. It then checks that the March
 * report counts only the March ones and that the February report holds only the 999.
 */
package com.melmevan.app.feature.expensetracker

import com.melmevan.app.AppTest
import com.melmevan.app.core.di.NetworkModule_ProvideExpenseApiFactory
import com.melmevan.app.core.di.NetworkModule_ProvideExpenseTrackerApiFactory
import com.melmevan.app.core.di.Wired
import com.melmevan.app.feature.expense.ExpenseRepository_Factory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ExpenseTrackerRepositoryTest : AppTest() {

    @Test
    fun monthReportIsComputedFromStoredExpenses() = runBlocking<Unit> {
        signedIn()
        val retrofit = Wired(context).retrofit
        val expenses = ExpenseRepository_Factory.newInstance(NetworkModule_ProvideExpenseApiFactory.provideExpenseApi(retrofit))
        expenses.createExpense("2024-03-04", 1, null, null, "Corner Cafe", 1, null, null, "200", null, null).getOrThrow()
        expenses.createExpense("2024-03-20", 1, null, null, "Corner Cafe", 1, null, null, "300", null, null).getOrThrow()
        expenses.createExpense("2024-03-09", 3, null, null, "City Fuels", 1, null, null, "1000", null, null).getOrThrow()
        expenses.createExpense("2024-02-28", 3, null, null, "City Fuels", 1, null, null, "999", null, null).getOrThrow()
        val tracker = ExpenseTrackerRepository_Factory.newInstance(NetworkModule_ProvideExpenseTrackerApiFactory.provideExpenseTrackerApi(retrofit))

        val march = tracker.getReport(3, 2024).getOrThrow()
        // 200 + 300 + 1000 = 1500 over three expenses; the 999 dated 2024-02-28 falls outside
        // March.
        assertEquals(1500.0, march.summary.expense, 0.0)
        assertEquals(3, march.summary.expenseCount)
        // Categories are expected highest total first: category 3 totals 1000 and category 1
        // totals 200 + 300 = 500.
        assertEquals(listOf(1000.0, 500.0), march.categories.map { it.totalAmount })
        assertEquals(2, march.merchants.first { it.merchantName == "Corner Cafe" }.transactionCount)
        // The newest date, 2024-03-20, is expected first among the recent expenses.
        assertEquals("2024-03-20", march.recentExpenses.first().expenseDate)
        // Index 19 holds day 20, so the chart list is zero-based by day of month and carries the
        // 300 from 2024-03-20.
        assertEquals(300.0, march.monthChartData[19], 0.0)

        assertEquals(999.0, tracker.getReport(2, 2024).getOrThrow().summary.expense, 0.0)
    }
}

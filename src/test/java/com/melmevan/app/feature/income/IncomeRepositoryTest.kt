/*
 * Creates a bank account first, since each income is tied to an account id. It then creates,
 * lists, updates and deletes an income and checks that account id 0 is refused.
 */
package com.melmevan.app.feature.income

import com.melmevan.app.AppTest
import com.melmevan.app.core.di.NetworkModule_ProvideBankApiFactory
import com.melmevan.app.core.di.NetworkModule_ProvideIncomeApiFactory
import com.melmevan.app.core.di.Wired
import com.melmevan.app.feature.banks.BankRepository_Factory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class IncomeRepositoryTest : AppTest() {

    @Test
    fun incomeLifecycle() = runBlocking<Unit> {
        signedIn()
        val retrofit = Wired(context).retrofit
        val banks = BankRepository_Factory.newInstance(NetworkModule_ProvideBankApiFactory.provideBankApi(retrofit))
        banks.createBank(1, "Salary", "001234", "Savings", null, null, "0", "0", null, null).getOrThrow()
        val account = banks.listBanks().getOrThrow().single()
        val income = IncomeRepository_Factory.newInstance(NetworkModule_ProvideIncomeApiFactory.provideIncomeApi(retrofit))
        val category = income.listCategories().getOrThrow().first()

        income.createIncome("2024-03-01", category.id, account.id, "45000", "Employer", null).getOrThrow()
        val saved = income.listIncome().getOrThrow().single()
        assertEquals(category.categoryName, saved.categoryName)
        // accountName is expected to come from the bank account created above, named "Salary".
        assertEquals("Salary", saved.accountName)

        // The amount keeps its two decimals, 47500.25, and the seventh argument is read back as
        // the remarks "Raise".
        income.updateIncome(saved.id, "2024-03-01", category.id, account.id, "47500.25", null, "Raise").getOrThrow()
        val updated = income.getIncome(saved.id).getOrThrow()
        assertEquals(47500.25, updated.amount, 0.0)
        assertEquals("Raise", updated.remarks)

        assertEquals("Please select a bank account.",
            income.createIncome("2024-03-02", category.id, 0, "10", null, null).exceptionOrNull()?.message)

        income.deleteIncome(saved.id).getOrThrow()
        assertTrue(income.listIncome().getOrThrow().isEmpty())
    }
}

/*
 * Walks one bank account through create, list, get, update and delete, using the first bank from
 * listBankMaster. It also checks that a missing account name comes back as a failed Result
 * carrying "Account name is required." rather than as a thrown exception.
 */
package com.melmevan.app.feature.banks

import com.melmevan.app.AppTest
import com.melmevan.app.core.di.NetworkModule_ProvideBankApiFactory
import com.melmevan.app.core.di.Wired
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BankRepositoryTest : AppTest() {

    @Test
    fun bankAccountLifecycle() = runBlocking<Unit> {
        signedIn()
        val banks = BankRepository_Factory.newInstance(NetworkModule_ProvideBankApiFactory.provideBankApi(Wired(context).retrofit))
        val bank = banks.listBankMaster().getOrThrow().first()

        banks.createBank(bank.id, "Salary", "001234", "Savings", "FNB0001", null, "5000", "1000", "2024-01-05", null).getOrThrow()
        // single() fails unless exactly one account exists, so the test needs the account list to
        // be empty when it starts.
        val account = banks.listBanks().getOrThrow().single()
        assertEquals(5000.0, account.currentBalance, 0.0)
        assertEquals(bank.shortName, account.shortName)
        assertEquals("001234", banks.getBank(account.id).getOrThrow().accountNumber)

        // The update sends 7250.50 in the extra slot after the 5000, and the list then reports
        // 7250.5 as the current balance.
        banks.updateBank(account.id, bank.id, "Salary", "001234", "Savings", "FNB0001", null, "5000", "7250.50", "1000", "2024-01-05", null).getOrThrow()
        assertEquals(7250.5, banks.listBanks().getOrThrow().single().currentBalance, 0.0)

        assertEquals("Account name is required.",
            banks.createBank(bank.id, null, "9", "Savings", null, null, "0", "0", null, null).exceptionOrNull()?.message)

        banks.deleteBank(account.id).getOrThrow()
        assertTrue(banks.listBanks().getOrThrow().isEmpty())
    }
}

/*
 * Creates one bill and checks that it is listed with its type name and "Due" status. It also
 * checks that getBill returns a single transaction for the 1450 amount, then renames the bill with
 * updateBill and deletes it. The update call takes no date, amount or status, and the test expects
 * the existing transaction to remain, still exactly one.
 */
package com.melmevan.app.feature.bills

import com.melmevan.app.AppTest
import com.melmevan.app.core.di.NetworkModule_ProvideBillApiFactory
import com.melmevan.app.core.di.Wired
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BillRepositoryTest : AppTest() {

    @Test
    fun billWithItsTransactions() = runBlocking<Unit> {
        signedIn()
        val bills = BillRepository_Factory.newInstance(NetworkModule_ProvideBillApiFactory.provideBillApi(Wired(context).retrofit))
        val type = bills.listBillTypes().getOrThrow().first()

        bills.createBill("Home power", type.id, "SN-9", "Monthly", "Grid Co", "2024-03-01", "2024-03-15", "1450", "Due", null).getOrThrow()
        val bill = bills.listBills().getOrThrow().single()
        assertEquals(type.typeName, bill.displayTypeName)
        assertEquals("Due", bill.paymentStatus)
        assertEquals(1450.0, bills.getBill(bill.id).getOrThrow().transactions.single().amount, 0.0)

        bills.updateBill(bill.id, "Flat power", type.id, "SN-9", "Monthly", "Grid Co").getOrThrow()
        val detail = bills.getBill(bill.id).getOrThrow()
        assertEquals("Flat power", detail.bill.billName)
        assertEquals(1, detail.transactions.size)

        bills.deleteBill(bill.id).getOrThrow()
        assertTrue(bills.listBills().getOrThrow().isEmpty())
    }
}

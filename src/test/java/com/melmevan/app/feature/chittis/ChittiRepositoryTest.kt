/*
 * Creates a 20-instalment chitti and checks its derived end date, due count, summary totals and
 * month schedule. It then marks the first instalment paid through updateChitti and deletes the
 * chitti.
 */
package com.melmevan.app.feature.chittis

import com.melmevan.app.AppTest
import com.melmevan.app.core.di.NetworkModule_ProvideChittiApiFactory
import com.melmevan.app.core.di.Wired
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ChittiRepositoryTest : AppTest() {

    @Test
    fun scheduleAndSummary() = runBlocking<Unit> {
        signedIn()
        val chittis = ChittiRepository_Factory.newInstance(NetworkModule_ProvideChittiApiFactory.provideChittiApi(Wired(context).retrofit))

        chittis.createChitti("Office chit", "100000", "20", "2024-01-15", 20, false).getOrThrow()
        val created = chittis.listChittis().getOrThrow()
        val chitti = created.chittis.single()
        // 2024-01-15 plus 19 further months gives 2025-08-15, the month of the twentieth
        // instalment.
        assertEquals("2025-08-15", chitti.endDate)
        assertEquals(20, chitti.dueCount)
        assertEquals(1, created.summary.activeChittis)
        assertEquals(100000.0, created.summary.totalChittiValue, 0.0)
        val schedule = chittis.getChitti(chitti.id).getOrThrow().transactions
        // Schedule rows are expected on the first of each month, 2024-01-01 then 2024-02-01, even
        // though the start date is the 15th.
        assertEquals(listOf("2024-01-01", "2024-02-01"), schedule.take(2).map { it.monthDate })

        // Only the first row is changed, through copy, and the whole list is sent back so the
        // other 19 rows travel with it unchanged.
        val paid = schedule.mapIndexed { i, tx -> if (i == 0) tx.copy(paymentStatus = "Paid", amountToPaid = 4500.0, dividend = 500.0) else tx }
        chittis.updateChitti(chitti.id, "Office chit", "100000", "20", "2024-01-15", 20, false, paid).getOrThrow()
        val after = chittis.listChittis().getOrThrow()
        assertEquals(1, after.chittis.single().paidCount)
        assertEquals(4500.0, after.summary.totalPaidAmount, 0.0)
        assertEquals(500.0, after.summary.totalDividendEarned, 0.0)
        // Sending the edited schedule must not add rows: the schedule is still 20 long after the
        // update.
        assertEquals(20, chittis.getChitti(chitti.id).getOrThrow().transactions.size)

        chittis.deleteChitti(chitti.id).getOrThrow()
        assertTrue(chittis.listChittis().getOrThrow().chittis.isEmpty())
    }
}

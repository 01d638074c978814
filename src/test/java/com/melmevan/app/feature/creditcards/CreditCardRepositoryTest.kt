/*
 * Creates a card and checks the derived available limit and the network name matched from
 * listNetworks. It then changes the limit, outstanding and billed figures through
 * updateOutstanding, edits the card with updateCard and deletes it.
 */
package com.melmevan.app.feature.creditcards

import com.melmevan.app.AppTest
import com.melmevan.app.core.di.NetworkModule_ProvideCreditCardApiFactory
import com.melmevan.app.core.di.Wired
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CreditCardRepositoryTest : AppTest() {

    @Test
    fun creditCardLifecycleWithOutstandingUpdate() = runBlocking<Unit> {
        signedIn()
        val cards = CreditCardRepository_Factory.newInstance(NetworkModule_ProvideCreditCardApiFactory.provideCreditCardApi(Wired(context).retrofit))
        val network = cards.listNetworks().getOrThrow().first()

        cards.createCard(1, network.id, "Travel", "4321", "100000", "20000", 5, 25).getOrThrow()
        val card = cards.listCards().getOrThrow().single()
        // A 100000 limit minus 20000 outstanding gives the expected 80000.
        assertEquals(80000.0, card.availableLimit, 0.0)
        assertEquals(network.networkName, card.networkName)

        cards.updateOutstanding(card.id, "120000", "45000", "75000", "30000").getOrThrow()
        val updated = cards.getCard(card.id).getOrThrow()
        assertEquals(45000.0, updated.outstanding, 0.0)
        // 75000 is also 120000 − 45000, so this check holds whether the figure sent to
        // updateOutstanding is stored as given or recomputed from limit and outstanding.
        assertEquals(75000.0, updated.availableLimit, 0.0)
        assertEquals(30000.0, updated.billedAmount, 0.0)

        cards.updateCard(card.id, 1, network.id, "Travel Plus", "4321", "120000", "45000", "30000", 5, 25,
            500.0, 0, null, "Miles", 1.5, 1, null).getOrThrow()
        assertEquals("Travel Plus", cards.listCards().getOrThrow().single().cardName)

        cards.deleteCard(card.id).getOrThrow()
        assertTrue(cards.listCards().getOrThrow().isEmpty())
    }
}

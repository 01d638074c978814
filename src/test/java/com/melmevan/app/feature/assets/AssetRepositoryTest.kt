/*
 * Runs one end-to-end check of AssetRepository against the API built from Wired(context).retrofit.
 * It saves a gold holding, a fixed deposit and a life-insurance policy, then reads the portfolio
 * totals. It then re-saves the gold under its stored id and reads the gold and insurance details
 * back. The life-insurance type id is looked up by name in the portfolio's assetTypes before any
 * save, because saveInsurance takes that id.
 */
package com.melmevan.app.feature.assets

import com.melmevan.app.AppTest
import com.melmevan.app.core.di.NetworkModule_ProvideAssetApiFactory
import com.melmevan.app.core.di.Wired
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class AssetRepositoryTest : AppTest() {

    @Test
    fun goldFdAndInsuranceMakeThePortfolio() = runBlocking<Unit> {
        signedIn()
        val assets = AssetRepository_Factory.newInstance(NetworkModule_ProvideAssetApiFactory.provideAssetApi(Wired(context).retrofit))
        val lifeType = assets.getPortfolio().getOrThrow().assetTypes.first { it.assetType == "Life Insurance" }

        assets.saveGold(null, "Coins", "Coin", "Jeweller", "2024-01-02", "22K", "10", "6000", "60000", "6500", "65000", null).getOrThrow()
        assets.saveFd(null, "FD-77", "First National Bank", "2024-01-02", "100000", "7", "12", "2025-01-02", "107000", "103000", true, null).getOrThrow()
        assets.saveInsurance(null, lifeType.id, "Family cover", "Life Co", "POL-1", LocalDate.now().toString(), null, null,
            "Term", "Me", "Spouse", "Wife", "1000000", "20", "12000", "24000", "24000", "0", "0").getOrThrow()

        val portfolio = assets.getPortfolio().getOrThrow()
        assertEquals(3, portfolio.totalAssets)
        // The expected totals add up as 60000 + 100000 + 24000 = 184000 invested and 65000 +
        // 103000 + 24000 = 192000 current, so the gain is 192000 − 184000 = 8000.
        assertEquals(184000.0, portfolio.totalInvested, 0.0)
        assertEquals(192000.0, portfolio.totalCurrent, 0.0)
        assertEquals(8000.0, portfolio.totalGain, 0.0)
        assertEquals(setOf("Gold", "FD", "Life Insurance"), portfolio.allocation.map { it.assetType }.toSet())
        // Exactly one upcoming payment is expected, equal to the 12000 passed to saveInsurance,
        // whose policy date is taken from LocalDate.now() rather than fixed.
        assertEquals(12000.0, portfolio.upcomingPayments.single().amount, 0.0)

        val gold = portfolio.assets.first { it.assetType == "Gold" }
        // Passing the stored id instead of null turns this save into an update, raising the rate
        // from 6500 to 7000 and the value from 65000 to 70000.
        assets.saveGold(gold.id, "Coins", "Coin", "Jeweller", "2024-01-02", "22K", "10", "6000", "60000", "7000", "70000", null).getOrThrow()
        assertEquals(7000.0, assets.getInvestment(gold.id).getOrThrow().details?.currentRate)
        val insurance = portfolio.assets.first { it.assetType == "Life Insurance" }
        assertEquals("Spouse", assets.getInsurance(insurance.id).getOrThrow().second?.nomineeName)
    }
}

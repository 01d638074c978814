/*
 * Serializable summary of an asset portfolio: aggregate totals, return on investment, allocation
 * breakdown, upcoming payments and individual asset items.
 */
package com.melmevan.app.feature.assets

import kotlinx.serialization.Serializable

/**
 * When decoding, a missing assetTypes key becomes an empty list, while every other property is
 * required.
 */
@Serializable
data class AssetPortfolio(
    val totalAssets: Int,
    val totalInvested: Double,
    val totalCurrent: Double,
    val totalGain: Double,
    val roi: Double,
    val allocation: List<AssetAllocation>,
    val upcomingPayments: List<AssetUpcomingPayment>,
    val assets: List<AssetPortfolioItem>,
    val assetTypes: List<AssetType> = emptyList()
)

/*
 * Wraps the asset endpoints of AssetApi so callers get Kotlin Result values instead of raw
 * responses. Loads succeed only when the response status is true and its payload is present. Saves
 * and deletes need only a true status. Every call turns a thrown exception into Result.failure, so
 * errors reach callers as values rather than throws. Gold and FD saves build a string form map and
 * share one private helper that chooses create or update by whether an asset id is given, while
 * insurance saves use a single endpoint for both.
 */
package com.melmevan.app.feature.assets

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a singleton so the injector hands out one shared instance; the class keeps no state
 * beyond the api reference.
 */
@Singleton
class AssetRepository @Inject constructor(
    private val assetApi: AssetApi
) {
    suspend fun getPortfolio(): Result<AssetPortfolio> = try {
        val response = assetApi.portfolio()
        // A true status with null data still fails; the server message is used when present,
        // otherwise the fixed fallback text.
        if (response.status && response.data != null) Result.success(response.data)
        else Result.failure(Exception(response.message ?: "Unable to load assets."))
    } catch (e: Exception) {
        // Exceptions thrown by the api call end up here instead of propagating to the caller.
        Result.failure(e)
    }

    suspend fun getInvestment(id: Int): Result<InvestmentData> = try {
        val r = assetApi.getInvestment(id)
        // Same rule as getPortfolio: both the status flag and a non-null payload are required for
        // success.
        if (r.status && r.data != null) Result.success(r.data)
        else Result.failure(Exception(r.message ?: "Unable to load investment."))
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun getInsurance(id: Int): Result<Pair<AssetBasic, InsuranceDetail?>> = try {
        val r = assetApi.getInsurance(id)
        // Copying asset into a local lets the null check smart-cast it; the insurance detail may
        // be null and is still returned as the pair's second value.
        val asset = r.asset
        if (r.status && asset != null) Result.success(asset to r.insurance)
        else Result.failure(Exception(r.message ?: "Unable to load insurance."))
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Null optional arguments are sent as empty strings, so every gold key is always in the form;
     * weight, rates and values pass through as the given strings without parsing.
     */
    suspend fun saveGold(
        assetId: Int?,
        name: String,
        goldType: String?,
        provider: String?,
        purchaseDate: String?,
        purity: String?,
        weight: String,
        purchaseRate: String,
        purchaseValue: String,
        currentRate: String,
        currentValue: String,
        remarks: String?,
    ): Result<Unit> = saveOrUpdateInvestment(assetId, mutableMapOf(
        "investment_type" to "Gold",
        "gold_name" to name,
        "gold_type" to (goldType ?: ""),
        "gold_provider" to (provider ?: ""),
        "gold_purchase_date" to (purchaseDate ?: ""),
        "gold_purity" to (purity ?: ""),
        "gold_weight" to weight,
        "gold_purchase_rate" to purchaseRate,
        "gold_purchase_value" to purchaseValue,
        "gold_current_rate" to currentRate,
        "gold_current_value" to currentValue,
        "gold_remarks" to (remarks ?: ""),
    ))

    /**
     * Built the same way as saveGold but with fd_ keys; autoRenew true is sent as "Yes" and false
     * as "No".
     */
    suspend fun saveFd(
        assetId: Int?,
        fdNumber: String,
        bankName: String?,
        depositDate: String?,
        depositAmount: String,
        interestRate: String,
        tenure: String,
        maturityDate: String?,
        maturityAmount: String,
        currentValue: String,
        autoRenew: Boolean,
        remarks: String?,
    ): Result<Unit> = saveOrUpdateInvestment(assetId, mutableMapOf(
        "investment_type" to "FD",
        "fd_number" to fdNumber,
        "fd_bank_name" to (bankName ?: ""),
        "fd_deposit_date" to (depositDate ?: ""),
        "fd_deposit_amount" to depositAmount,
        "fd_interest_rate" to interestRate,
        "fd_tenure" to tenure,
        "fd_maturity_date" to (maturityDate ?: ""),
        "fd_maturity_amount" to maturityAmount,
        "fd_current_value" to currentValue,
        "fd_auto_renew" to if (autoRenew) "Yes" else "No",
        "fd_remarks" to (remarks ?: ""),
    ))

    /**
     * Mutates the given map: with an id such as 42 it adds asset_id "42" and calls
     * updateInvestment, and with null it calls saveInvestment without that key.
     */
    private suspend fun saveOrUpdateInvestment(
        assetId: Int?,
        fields: MutableMap<String, String>,
    ): Result<Unit> = try {
        val response = if (assetId != null) {
            fields["asset_id"] = assetId.toString()
            assetApi.updateInvestment(fields)
        } else {
            assetApi.saveInvestment(fields)
        }
        // Only the status is checked, since no payload is read back after a save.
        if (response.status) Result.success(Unit)
        else Result.failure(Exception(response.message ?: "Unable to save investment."))
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun deleteInvestment(assetId: Int): Result<Unit> = try {
        val r = assetApi.deleteInvestment(assetId)
        // Deleting also depends on status alone, with the server message or a fallback on failure.
        if (r.status) Result.success(Unit)
        else Result.failure(Exception(r.message ?: "Unable to delete investment."))
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun saveInsurance(
        assetId: Int?,
        assetTypeId: Int,
        assetName: String,
        institutionName: String?,
        accountNo: String?,
        startDate: String?,
        maturityDate: String?,
        remarks: String?,
        insurancePlanType: String?,
        policyHolder: String?,
        nomineeName: String?,
        nomineeRelationship: String?,
        coverageAmount: String,
        policyTerm: String,
        premiumAmount: String,
        investedAmount: String,
        currentValue: String,
        expectedReturn: String,
        maturityAmount: String,
    ): Result<Unit> = try {
        // Optional text fields are blanked to empty strings so the form always carries all
        // eighteen keys before the optional asset id is added.
        val map = mutableMapOf(
            "asset_type_id" to assetTypeId.toString(),
            "asset_name" to assetName,
            "institution_name" to (institutionName ?: ""),
            "account_no" to (accountNo ?: ""),
            "start_date" to (startDate ?: ""),
            "maturity_date" to (maturityDate ?: ""),
            "remarks" to (remarks ?: ""),
            "insurance_plan_type" to (insurancePlanType ?: ""),
            "policy_holder" to (policyHolder ?: ""),
            "nominee_name" to (nomineeName ?: ""),
            "nominee_relationship" to (nomineeRelationship ?: ""),
            "coverage_amount" to coverageAmount,
            "policy_term" to policyTerm,
            "premium_amount" to premiumAmount,
            "invested_amount" to investedAmount,
            "current_value" to currentValue,
            "expected_return" to expectedReturn,
            "maturity_amount" to maturityAmount,
        )
        // Create and edit both go to saveInsurance; only the presence of asset_id tells them
        // apart.
        if (assetId != null) map["asset_id"] = assetId.toString()
        val r = assetApi.saveInsurance(map)
        if (r.status) Result.success(Unit)
        else Result.failure(Exception(r.message ?: "Unable to save insurance."))
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun deleteInsurance(assetId: Int): Result<Unit> = try {
        val r = assetApi.deleteInsurance(assetId)
        // A false status becomes a failure carrying the server message or the fallback text.
        if (r.status) Result.success(Unit)
        else Result.failure(Exception(r.message ?: "Unable to delete insurance."))
    } catch (e: Exception) {
        Result.failure(e)
    }
}

/*
 * Wraps a credit-card API client so that each call returns a Kotlin Result instead of throwing.
 * Each method calls one api endpoint and checks the body's status flag. Reads also require
 * non-null data. A failed check throws an Exception carrying the server message or a fixed
 * fallback text. The surrounding try catches that exception, along with anything the api call
 * itself throws, and returns Result.failure.
 */
package com.melmevan.app.feature.creditcards

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CreditCardRepository @Inject constructor(
    private val api: CreditCardApi
) {

    suspend fun listCards(): Result<List<CreditCard>> = try {
        val body = api.list()
        // Both conditions must hold, so a true status with null data still fails, using the
        // message or fallback text.
        if (body.status && body.data != null) {
            Result.success(body.data)
        } else {
            // Thrown only to be caught by the catch below, so the caller gets Result.failure
            // rather than an exception; for example, status false with a null message yields a
            // failure reading "Unable to load credit cards.".
            throw Exception(body.message ?: "Unable to load credit cards.")
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun listNetworks(): Result<List<CardNetwork>> = try {
        val body = api.networks()
        if (body.status && body.data != null) {
            Result.success(body.data)
        } else {
            throw Exception(body.message ?: "Unable to load card networks.")
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun getCard(id: Int): Result<CreditCard> = try {
        val body = api.get(id)
        if (body.status && body.data != null) {
            Result.success(body.data)
        } else {
            throw Exception(body.message ?: "Unable to load credit card.")
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun createCard(
        bankId: Int,
        networkId: Int,
        cardName: String?,
        last4: String?,
        creditLimit: String?,
        outstanding: String?,
        billingDay: Int,
        dueDay: Int
    ): Result<Unit> = try {
        val body = api.create(
            bankId = bankId,
            networkId = networkId,
            cardName = cardName,
            last4 = last4,
            creditLimit = creditLimit,
            outstanding = outstanding,
            billingDay = billingDay,
            dueDay = dueDay
        )
        // Write calls check only status: any data in the body is ignored, and success carries
        // Unit.
        if (!body.status) {
            throw Exception(body.message ?: "Unable to save credit card.")
        }
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun updateCard(
        id: Int,
        bankId: Int,
        networkId: Int,
        cardName: String?,
        last4: String?,
        creditLimit: String?,
        outstanding: String?,
        billedAmount: String?,
        billingDay: Int,
        dueDay: Int,
        annualFee: Double?,
        lifetimeFree: Int?,
        annualFeeWaiverAmount: String?,
        rewardProgram: String?,
        cashbackPercent: Double?,
        loungeAccess: Int?,
        remarks: String?
    ): Result<Unit> = try {
        val body = api.update(
            id = id,
            bankId = bankId,
            networkId = networkId,
            cardName = cardName,
            last4 = last4,
            creditLimit = creditLimit,
            outstanding = outstanding,
            billedAmount = billedAmount,
            billingDay = billingDay,
            dueDay = dueDay,
            annualFee = annualFee?.toString(),
            lifetimeFree = lifetimeFree,
            annualFeeWaiverAmount = annualFeeWaiverAmount,
            rewardProgram = rewardProgram,
            cashbackPercent = cashbackPercent?.toString(),
            loungeAccess = loungeAccess,
            remarks = remarks
        )
        if (!body.status) {
            throw Exception(body.message ?: "Unable to update credit card.")
        }
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun updateOutstanding(
        id: Int,
        creditLimit: String?,
        outstanding: String?,
        availableLimit: String?,
        billedAmount: String?
    ): Result<Unit> = try {
        // The available limit is passed through as the caller supplies it; this repository does
        // not derive it from creditLimit and outstanding.
        val body = api.updateOutstanding(
            id = id,
            creditLimit = creditLimit,
            outstanding = outstanding,
            availableLimit = availableLimit,
            billedAmount = billedAmount
        )
        if (!body.status) {
            throw Exception(body.message ?: "Unable to update outstanding.")
        }
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun deleteCard(id: Int): Result<Unit> = try {
        val body = api.delete(id)
        // Like the other writes, a false status fails with the server message or fallback text,
        // and exceptions thrown by api.delete also come back as Result.failure.
        if (!body.status) {
            throw Exception(body.message ?: "Unable to delete credit card.")
        }
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }
}

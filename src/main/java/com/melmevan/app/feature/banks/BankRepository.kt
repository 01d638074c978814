/*
 * Wraps each BankApi call for bank accounts and the bank master list in a Kotlin Result. Each
 * method runs one suspend call. It then reads the response's status flag. It returns the server
 * message, or a fixed fallback text, as the failure when that check fails. Any Exception thrown
 * during the call is caught and returned as a failure instead of propagating, so callers see
 * errors only through the Result. The repository keeps no state of its own beyond the injected
 * api.
 */
package com.melmevan.app.feature.banks

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BankRepository @Inject constructor(
    private val bankApi: BankApi,
) {
    suspend fun listBanks(): Result<List<BankAccount>> = try {
        val response = bankApi.list()
        val data = response.data
        // A read succeeds only when status is true and data is non-null. A true status with null
        // data still fails, using the message if present or else the fallback text.
        if (response.status && data != null) Result.success(data)
        else Result.failure(Exception(response.message ?: "Unable to load bank accounts."))
    } catch (e: Exception) {
        // Network and parsing exceptions end up here, so the caller receives the original
        // exception rather than a wrapped message.
        Result.failure(e)
    }

    suspend fun listBankMaster(): Result<List<BankMasterEntry>> = try {
        val response = bankApi.bankMasterList()
        val data = response.data
        if (response.status && data != null) Result.success(data)
        else Result.failure(Exception(response.message ?: "Unable to load bank list."))
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * The id is passed straight to the api without any local check. An unknown id fails only if
     * the server reports it through status or null data.
     */
    suspend fun getBank(id: Int): Result<BankAccount> = try {
        val response = bankApi.get(id)
        val data = response.data
        if (response.status && data != null) Result.success(data)
        else Result.failure(Exception(response.message ?: "Unable to load bank account."))
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun createBank(
        bankId: Int,
        accountName: String?,
        accountNumber: String?,
        accountType: String?,
        ifscCode: String?,
        branchName: String?,
        openingBalance: String?,
        minimumBalance: String?,
        openingDate: String?,
        remarks: String?,
    ): Result<Unit> = try {
        val response = bankApi.create(
            bankId = bankId,
            accountName = accountName,
            accountNumber = accountNumber,
            accountType = accountType,
            ifscCode = ifscCode,
            branchName = branchName,
            openingBalance = openingBalance,
            // A new account starts with its current balance equal to the opening balance.
            currentBalance = openingBalance,
            minimumBalance = minimumBalance,
            openingDate = openingDate,
            remarks = remarks,
        )
        // Write calls check only the status flag and ignore any data in the response.
        if (response.status) Result.success(Unit)
        else Result.failure(Exception(response.message ?: "Unable to save bank account."))
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Unlike createBank, this takes currentBalance from the caller, so an edit can set it
     * independently of openingBalance.
     */
    suspend fun updateBank(
        id: Int,
        bankId: Int,
        accountName: String?,
        accountNumber: String?,
        accountType: String?,
        ifscCode: String?,
        branchName: String?,
        openingBalance: String?,
        currentBalance: String?,
        minimumBalance: String?,
        openingDate: String?,
        remarks: String?,
    ): Result<Unit> = try {
        val response = bankApi.update(
            id = id,
            bankId = bankId,
            accountName = accountName,
            accountNumber = accountNumber,
            accountType = accountType,
            ifscCode = ifscCode,
            branchName = branchName,
            openingBalance = openingBalance,
            currentBalance = currentBalance,
            minimumBalance = minimumBalance,
            openingDate = openingDate,
            remarks = remarks,
        )
        if (response.status) Result.success(Unit)
        else Result.failure(Exception(response.message ?: "Unable to update bank account."))
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun deleteBank(id: Int): Result<Unit> = try {
        val response = bankApi.delete(id)
        // As with the other writes, a false status with no message yields the generic delete
        // fallback text.
        if (response.status) Result.success(Unit)
        else Result.failure(Exception(response.message ?: "Unable to delete bank account."))
    } catch (e: Exception) {
        Result.failure(e)
    }
}

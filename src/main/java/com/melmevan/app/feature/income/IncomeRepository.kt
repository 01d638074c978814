/*
 * Wraps each income API call in a Kotlin Result and turns any Exception it throws into a failure.
 * A read succeeds only when the response status is true and its data is non-null, while a write
 * needs only the status. A failure carries the server message or, if that is null, a fixed
 * fallback text. The only state is the injected API.
 */
package com.melmevan.app.feature.income

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IncomeRepository @Inject constructor(
    private val incomeApi: IncomeApi,
) {
    suspend fun listIncome(): Result<List<Income>> = try {
        val response = incomeApi.list()
        // A true status with null data still fails, so {status=true, data=null, message=null}
        // gives "Unable to load income."
        if (response.status && response.data != null) Result.success(response.data)
        else Result.failure(Exception(response.message ?: "Unable to load income."))
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun listCategories(): Result<List<IncomeCategory>> = try {
        val response = incomeApi.categories()
        // Same rule as the list call, with its own fallback text.
        if (response.status && response.data != null) Result.success(response.data)
        else Result.failure(Exception(response.message ?: "Unable to load income categories."))
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun getIncome(id: Int): Result<Income> = try {
        val response = incomeApi.get(id)
        if (response.status && response.data != null) Result.success(response.data)
        else Result.failure(Exception(response.message ?: "Unable to load income."))
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun createIncome(
        incomeDate: String,
        categoryId: Int,
        bankAccountId: Int,
        amount: String,
        source: String?,
        remarks: String?,
    ): Result<Unit> = try {
        val response = incomeApi.create(incomeDate, categoryId, bankAccountId, amount, source, remarks)
        // Any data in the write response is ignored and only the status flag decides.
        if (response.status) Result.success(Unit)
        else Result.failure(Exception(response.message ?: "Unable to save income."))
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun updateIncome(
        id: Int,
        incomeDate: String,
        categoryId: Int,
        bankAccountId: Int,
        amount: String,
        source: String?,
        remarks: String?,
    ): Result<Unit> = try {
        // Arguments are passed positionally, so their order must match the API's update signature,
        // and amount goes through as an unparsed String.
        val response = incomeApi.update(id, incomeDate, categoryId, bankAccountId, amount, source, remarks)
        if (response.status) Result.success(Unit)
        else Result.failure(Exception(response.message ?: "Unable to update income."))
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun deleteIncome(id: Int): Result<Unit> = try {
        val response = incomeApi.delete(id)
        if (response.status) Result.success(Unit)
        else Result.failure(Exception(response.message ?: "Unable to delete income."))
    } catch (e: Exception) {
        Result.failure(e)
    }
}

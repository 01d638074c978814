/*
 * Wraps the report request in a Result, turning a false status, absent data or a thrown exception
 * into a failure.
 */
package com.melmevan.app.feature.expensetracker

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ExpenseTrackerRepository @Inject constructor(
    private val api: ExpenseTrackerApi,
) {
    /**
     * The status check's exception lands in the same catch as network errors, so callers get
     * Result.failure instead of a throw.
     */
    suspend fun getReport(month: Int, year: Int): Result<ExpenseReport> = try {
        val response = api.report(month, year)
        if (!response.status || response.data == null) {
            throw Exception(response.message ?: "Unable to load expense report.")
        }
        Result.success(response.data)
    } catch (e: Exception) {
        Result.failure(e)
    }
}

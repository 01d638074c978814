/*
 * Declares a Retrofit GET request that fetches the expense report for a given month and year.
 */
package com.melmevan.app.feature.expensetracker

import com.melmevan.app.core.network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ExpenseTrackerApi {
    @GET("api/expense-tracker")
    suspend fun report(@Query("month") month: Int, @Query("year") year: Int): ApiResponse<ExpenseReport>
}

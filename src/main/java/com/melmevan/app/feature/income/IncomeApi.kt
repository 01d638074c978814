/*
 * Declares Retrofit suspend endpoints for listing, reading, creating, updating and deleting income
 * records and for listing income categories. Reads return ApiResponse wrappers around Income or
 * IncomeCategory data, while writes send form-encoded fields and return SaveResponse or
 * MessageResponse.
 */
package com.melmevan.app.feature.income

import com.melmevan.app.core.network.ApiResponse
import com.melmevan.app.core.network.MessageResponse
import com.melmevan.app.feature.banks.SaveResponse
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface IncomeApi {
    @GET("api/income") suspend fun list(): ApiResponse<List<Income>>

    @GET("api/income-categories") suspend fun categories(): ApiResponse<List<IncomeCategory>>

    @GET("api/income/{id}") suspend fun get(@Path("id") id: Int): ApiResponse<Income>

    /**
     * Form fields mirror Income's serial names. Amount goes as a String, so the caller controls
     * its formatting; a null source or remarks is left out of the form.
     */
    @POST("api/income")
    @FormUrlEncoded
    suspend fun create(
        @Field("income_date") incomeDate: String,
        @Field("category_id") categoryId: Int,
        @Field("bank_account_id") bankAccountId: Int,
        @Field("amount") amount: String,
        @Field("source") source: String?,
        @Field("remarks") remarks: String?,
    ): SaveResponse

    /**
     * Update is a POST to the record's own path, not a PUT, carrying the same form fields as
     * create plus the id in the URL.
     */
    @POST("api/income/{id}")
    @FormUrlEncoded
    suspend fun update(
        @Path("id") id: Int,
        @Field("income_date") incomeDate: String,
        @Field("category_id") categoryId: Int,
        @Field("bank_account_id") bankAccountId: Int,
        @Field("amount") amount: String,
        @Field("source") source: String?,
        @Field("remarks") remarks: String?,
    ): SaveResponse

    /**
     * Delete sends only the id and gets back a MessageResponse rather than a record.
     */
    @DELETE("api/income/{id}") suspend fun delete(@Path("id") id: Int): MessageResponse
}

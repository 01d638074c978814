/*
 * Declares the Retrofit endpoints for bank accounts: listing them, fetching one by id, creating,
 * updating and deleting, plus a separate list of bank master entries. Create and update send the
 * same form-encoded fields, and update also puts the account id in the path.
 */
package com.melmevan.app.feature.banks

import com.melmevan.app.core.network.ApiResponse
import com.melmevan.app.core.network.MessageResponse
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Every call is a suspend function, so callers run it from a coroutine and get the parsed body
 * back, or an exception when the request fails.
 */
interface BankApi {
    @GET("api/banks")
    suspend fun list(): ApiResponse<List<BankAccount>>

    @GET("api/banks/{id}")
    suspend fun get(@Path("id") id: Int): ApiResponse<BankAccount>

    /**
     * Retrofit leaves null String fields out of the form body, so each optional value is sent only
     * when given.
     */
    @FormUrlEncoded
    @POST("api/banks")
    suspend fun create(
        @Field("bank_id") bankId: Int,
        @Field("account_name") accountName: String?,
        @Field("account_number") accountNumber: String?,
        @Field("account_type") accountType: String?,
        @Field("ifsc_code") ifscCode: String?,
        @Field("branch_name") branchName: String?,
        @Field("opening_balance") openingBalance: String?,
        @Field("current_balance") currentBalance: String?,
        @Field("minimum_balance") minimumBalance: String?,
        @Field("opening_date") openingDate: String?,
        @Field("remarks") remarks: String?,
    ): SaveResponse

    /**
     * The path id picks the account to change, while bank_id in the body is a separate value sent
     * along with the other fields.
     */
    @FormUrlEncoded
    @POST("api/banks/{id}")
    suspend fun update(
        @Path("id") id: Int,
        @Field("bank_id") bankId: Int,
        @Field("account_name") accountName: String?,
        @Field("account_number") accountNumber: String?,
        @Field("account_type") accountType: String?,
        @Field("ifsc_code") ifscCode: String?,
        @Field("branch_name") branchName: String?,
        @Field("opening_balance") openingBalance: String?,
        @Field("current_balance") currentBalance: String?,
        @Field("minimum_balance") minimumBalance: String?,
        @Field("opening_date") openingDate: String?,
        @Field("remarks") remarks: String?,
    ): SaveResponse

    @DELETE("api/banks/{id}")
    suspend fun delete(@Path("id") id: Int): MessageResponse

    /**
     * Bank master entries come from their own endpoint, apart from the accounts under api/banks.
     */
    @GET("api/bank-master")
    suspend fun bankMasterList(): ApiResponse<List<BankMasterEntry>>
}

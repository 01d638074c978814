/*
 * Declares the Retrofit calls for credit cards and card networks. Every call suspends, so callers
 * must run it inside a coroutine. The two card reads and the network list come back wrapped in
 * ApiResponse. Create and update return SaveResponse, while delete and the outstanding update
 * return MessageResponse. Form calls send money amounts as strings.
 */
package com.melmevan.app.feature.creditcards

import com.melmevan.app.core.network.ApiResponse
import com.melmevan.app.core.network.MessageResponse
import com.melmevan.app.feature.banks.SaveResponse
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CreditCardApi {
    @GET("api/credit-cards")
    suspend fun list(): ApiResponse<List<CreditCard>>

    @GET("api/credit-cards/{id}")
    suspend fun get(@Path("id") id: Int): ApiResponse<CreditCard>

    /**
     * Creates a card from a form body. It carries no billed amount, fee, reward, cashback, lounge
     * or remarks fields; only update sends those.
     */
    @FormUrlEncoded
    @POST("api/credit-cards")
    suspend fun create(
        @Field("bank_id") bankId: Int,
        @Field("network_id") networkId: Int,
        @Field("card_name") cardName: String?,
        @Field("card_number_last4") last4: String?,
        @Field("credit_limit") creditLimit: String?,
        @Field("outstanding") outstanding: String?,
        @Field("billing_day") billingDay: Int,
        @Field("due_day") dueDay: Int,
    ): SaveResponse

    /**
     * Update is a POST to the card's own path, not a PUT, and sends the full field set. Optional
     * values passed as null are left out of the form body rather than sent blank.
     */
    @FormUrlEncoded
    @POST("api/credit-cards/{id}")
    suspend fun update(
        @Path("id") id: Int,
        @Field("bank_id") bankId: Int,
        @Field("network_id") networkId: Int,
        @Field("card_name") cardName: String?,
        @Field("card_number_last4") last4: String?,
        @Field("credit_limit") creditLimit: String?,
        @Field("outstanding") outstanding: String?,
        @Field("billed_amount") billedAmount: String?,
        @Field("billing_day") billingDay: Int,
        @Field("due_day") dueDay: Int,
        @Field("annual_fee") annualFee: String?,
        @Field("lifetime_free") lifetimeFree: Int?,
        @Field("annual_fee_waiver_amount") annualFeeWaiverAmount: String?,
        @Field("reward_program") rewardProgram: String?,
        @Field("cashback_percent") cashbackPercent: String?,
        @Field("lounge_access") loungeAccess: Int?,
        @Field("remarks") remarks: String?,
    ): SaveResponse

    /**
     * The delete result is a plain MessageResponse, not wrapped in ApiResponse.
     */
    @DELETE("api/credit-cards/{id}")
    suspend fun delete(@Path("id") id: Int): MessageResponse

    /**
     * Posts only the four balance figures to the card's outstanding subpath, separately from the
     * full update.
     */
    @FormUrlEncoded
    @POST("api/credit-cards/{id}/outstanding")
    suspend fun updateOutstanding(
        @Path("id") id: Int,
        @Field("credit_limit") creditLimit: String?,
        @Field("outstanding") outstanding: String?,
        @Field("available_limit") availableLimit: String?,
        @Field("billed_amount") billedAmount: String?,
    ): MessageResponse

    @GET("api/card-networks")
    suspend fun networks(): ApiResponse<List<CardNetwork>>
}

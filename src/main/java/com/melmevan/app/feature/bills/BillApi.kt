/*
 * Declares suspending Retrofit calls for the bills endpoints, covering list, single-bill detail,
 * delete, a form-encoded save and bill types. List and detail results come wrapped in ApiResponse,
 * while delete and save return only a MessageResponse.
 */
package com.melmevan.app.feature.bills

import com.melmevan.app.core.network.ApiResponse
import com.melmevan.app.core.network.MessageResponse
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface BillApi {
    @GET("api/bills")
    suspend fun list(): ApiResponse<List<Bill>>

    @GET("api/bills/{id}")
    suspend fun get(@Path("id") id: Int): ApiResponse<BillDetail>

    @DELETE("api/bills/{id}")
    suspend fun delete(@Path("id") id: Int): MessageResponse

    /**
     * Bracketed transaction keys use the form-array naming, yet each takes one value here, so one
     * transaction row is sent per call; Retrofit leaves out any field whose value is null.
     */
    @FormUrlEncoded
    @POST("api/bills")
    suspend fun save(
        @Field("bill_id") billId: String,
        @Field("bill_name") billName: String?,
        @Field("bill_type_id") billTypeId: Int,
        @Field("service_no") serviceNo: String?,
        @Field("frequency") frequency: String?,
        @Field("provider_name") providerName: String?,
        @Field("transaction_billing_date[]") billingDate: String?,
        @Field("transaction_due_date[]") dueDate: String?,
        @Field("transaction_amount[]") amount: String?,
        @Field("transaction_payment_status[]") paymentStatus: String?,
        @Field("transaction_remarks[]") remarks: String?,
    ): MessageResponse

    @GET("api/bill-types")
    suspend fun billTypes(): ApiResponse<List<BillType>>
}

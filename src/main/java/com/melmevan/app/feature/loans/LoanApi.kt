/*
 * Declares Retrofit suspend endpoints for listing, reading, creating, updating and deleting loans,
 * fetching loan types, and toggling one repayment schedule entry. Create and update send
 * form-encoded fields, and the whole repayment schedule travels as one JSON string in the schedule
 * field. Update uses POST with the loan id in the path.
 */
package com.melmevan.app.feature.loans

import com.melmevan.app.core.network.ApiResponse
import com.melmevan.app.core.network.MessageResponse
import com.melmevan.app.feature.banks.SaveResponse
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface LoanApi {
    @GET("api/loans")
    suspend fun list(): ApiResponse<List<Loan>>

    @GET("api/loans/{id}")
    suspend fun get(@Path("id") id: Int): ApiResponse<LoanDetail>

    @GET("api/loan-types")
    suspend fun loanTypes(): ApiResponse<List<LoanType>>

    /**
     * Amounts go out as strings, so the caller decides their formatting. Retrofit leaves out a
     * form field whose value is null, so a missing interest rate or remark is simply absent from
     * the request.
     */
    @FormUrlEncoded
    @POST("api/loans")
    suspend fun create(
        @Field("loan_name") loanName: String,
        @Field("loan_type_id") loanTypeId: Int,
        @Field("lender_name") lenderName: String,
        @Field("principal_amount") principalAmount: String,
        @Field("outstanding_amount") outstandingAmount: String,
        @Field("interest_rate") interestRate: String?,
        @Field("emi_amount") emiAmount: String,
        @Field("tenure_months") tenureMonths: Int,
        @Field("start_date") startDate: String,
        @Field("remarks") remarks: String?,
        @Field("schedule") scheduleJson: String
    ): SaveResponse

    /**
     * Takes the same fields as create; the id in the path picks which loan is overwritten.
     */
    @FormUrlEncoded
    @POST("api/loans/{id}")
    suspend fun update(
        @Path("id") id: Int,
        @Field("loan_name") loanName: String,
        @Field("loan_type_id") loanTypeId: Int,
        @Field("lender_name") lenderName: String,
        @Field("principal_amount") principalAmount: String,
        @Field("outstanding_amount") outstandingAmount: String,
        @Field("interest_rate") interestRate: String?,
        @Field("emi_amount") emiAmount: String,
        @Field("tenure_months") tenureMonths: Int,
        @Field("start_date") startDate: String,
        @Field("remarks") remarks: String?,
        @Field("schedule") scheduleJson: String
    ): SaveResponse

    @DELETE("api/loans/{id}")
    suspend fun delete(@Path("id") id: Int): MessageResponse

    /**
     * Sends no body, so the path id alone picks the schedule entry whose status flips.
     */
    @POST("api/loans/schedule/{scheduleId}/toggle")
    suspend fun toggleScheduleStatus(@Path("scheduleId") scheduleId: Int): MessageResponse
}

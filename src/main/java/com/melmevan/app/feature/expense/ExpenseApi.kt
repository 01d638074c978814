/*
 * Declares the Retrofit endpoints for expenses as suspend functions: listing, fetching and
 * deleting single expenses, the lookup lists an expense form picks from, merchant name
 * suggestions, and saving. Reads come back wrapped in ApiResponse and delete in MessageResponse.
 * Create and update send the same form-encoded fields and both return a SaveResponse.
 */
package com.melmevan.app.feature.expense

import com.melmevan.app.core.network.ApiResponse
import com.melmevan.app.core.network.MessageResponse
import com.melmevan.app.feature.banks.SaveResponse
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ExpenseApi {
    @GET("api/expenses") suspend fun list(): ApiResponse<List<Expense>>
    @GET("api/expenses/{id}") suspend fun get(@Path("id") id: Int): ApiResponse<Expense>
    /**
     * Delete returns a bare MessageResponse rather than an ApiResponse wrapper.
     */
    @DELETE("api/expenses/{id}") suspend fun delete(@Path("id") id: Int): MessageResponse

    @GET("api/expense-categories") suspend fun categories(): ApiResponse<List<ExpenseCategory>>
    @GET("api/expense-subcategories") suspend fun subcategories(): ApiResponse<List<ExpenseSubcategory>>
    @GET("api/merchants") suspend fun merchants(): ApiResponse<List<Merchant>>
    @GET("api/payment-modes") suspend fun paymentModes(): ApiResponse<List<PaymentMode>>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null subcategoryId asks for
     * suggestions by category alone.
     */
    @GET("api/expense-merchant-suggestions")
    suspend fun merchantSuggestions(
        @Query("category_id") categoryId: Int,
        @Query("subcategory_id") subcategoryId: Int?,
    ): ApiResponse<List<String>>

    /**
     * The amount is sent as a String, not a number. Retrofit drops any null field from the form
     * body, so the optional ids, name, type and description are sent only when set.
     */
    @FormUrlEncoded @POST("api/expenses")
    suspend fun create(
        @Field("expense_date") expenseDate: String,
        @Field("category_id") categoryId: Int,
        @Field("subcategory_id") subcategoryId: Int?,
        @Field("merchant_id") merchantId: Int?,
        @Field("merchant_name") merchantName: String?,
        @Field("payment_mode_id") paymentModeId: Int,
        @Field("bank_account_id") bankAccountId: Int?,
        @Field("credit_card_id") creditCardId: Int?,
        @Field("amount") amount: String,
        @Field("expense_type") expenseType: String?,
        @Field("description") description: String?,
    ): SaveResponse

    /**
     * Updates go as a POST to the item path rather than a PUT. They carry the same fields as
     * create, with the expense id in the path.
     */
    @FormUrlEncoded @POST("api/expenses/{id}")
    suspend fun update(
        @Path("id") id: Int,
        @Field("expense_date") expenseDate: String,
        @Field("category_id") categoryId: Int,
        @Field("subcategory_id") subcategoryId: Int?,
        @Field("merchant_id") merchantId: Int?,
        @Field("merchant_name") merchantName: String?,
        @Field("payment_mode_id") paymentModeId: Int,
        @Field("bank_account_id") bankAccountId: Int?,
        @Field("credit_card_id") creditCardId: Int?,
        @Field("amount") amount: String,
        @Field("expense_type") expenseType: String?,
        @Field("description") description: String?,
    ): SaveResponse
}

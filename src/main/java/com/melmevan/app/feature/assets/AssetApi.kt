/*
 * Declares Retrofit suspend endpoints for reading the asset portfolio and for fetching, saving,
 * updating and deleting investment and insurance records. Every POST is form-url-encoded. Saves
 * and updates send a field map built by the caller, while deletes send a single id field, and each
 * returns a MessageResponse.
 */
package com.melmevan.app.feature.assets

import com.melmevan.app.core.network.ApiResponse
import com.melmevan.app.core.network.MessageResponse
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AssetApi {

    @GET("api/assets")
    suspend fun portfolio(): ApiResponse<AssetPortfolio>

    @GET("api/assets/investment/{id}")
    suspend fun getInvestment(@Path("id") id: Int): GetInvestmentResponse

    @FormUrlEncoded
    @POST("api/assets/investment")
    suspend fun saveInvestment(@FieldMap fields: Map<String, String>): MessageResponse

    @FormUrlEncoded
    @POST("api/assets/investment/update")
    suspend fun updateInvestment(@FieldMap fields: Map<String, String>): MessageResponse

    /**
     * The two delete endpoints use different form keys: asset_id for investments and id for
     * insurance.
     */
    @FormUrlEncoded
    @POST("api/assets/investment/delete")
    suspend fun deleteInvestment(@Field("asset_id") assetId: Int): MessageResponse

    /**
     * getInvestment passes its id in the URL path with GET, but insurance is fetched by POSTing
     * the id as a form field.
     */
    @FormUrlEncoded
    @POST("api/assets/insurance/get")
    suspend fun getInsurance(@Field("id") id: Int): GetInsuranceResponse

    @FormUrlEncoded
    @POST("api/assets/insurance")
    suspend fun saveInsurance(@FieldMap fields: Map<String, String>): MessageResponse

    @FormUrlEncoded
    @POST("api/assets/insurance/delete")
    suspend fun deleteInsurance(@Field("id") id: Int): MessageResponse
}

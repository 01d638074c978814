/*
 * Declares the Retrofit endpoints for chittis as suspend calls: a plain list, one chitti with its
 * transactions, form-encoded create and update, and delete by id.
 */
package com.melmevan.app.feature.chittis

import com.melmevan.app.core.network.ApiResponse
import com.melmevan.app.core.network.MessageResponse
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ChittiApi {
    @GET("api/chittis")
    suspend fun list(): ChittiListResponse

    @GET("api/chittis/{id}")
    suspend fun get(@Path("id") id: Int): ApiResponse<ChittiDetail>

    /**
     * Each map entry becomes one form field. The update call has no id in its path, so the map is
     * the only place that can name the record.
     */
    @FormUrlEncoded
    @POST("api/chittis")
    suspend fun save(@FieldMap fields: Map<String, String>): MessageResponse

    @FormUrlEncoded
    @POST("api/chittis/update")
    suspend fun update(@FieldMap fields: Map<String, String>): MessageResponse

    @DELETE("api/chittis/{id}")
    suspend fun delete(@Path("id") id: Int): MessageResponse
}

/*
 * Declares the backend's authentication endpoints, with paths relative to ApiConfig.baseUrl.
 * Login, register and refresh post form-encoded fields and return a TokenResponse. The me call
 * fetches the profile inside the ApiResponse envelope, and logout posts the refresh token.
 */
package com.melmevan.app.core.network

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthApi {
    @FormUrlEncoded
    @POST("api/login")
    suspend fun login(
        @Field("username") username: String,
        @Field("password") password: String,
    ): TokenResponse

    @FormUrlEncoded
    @POST("api/register")
    suspend fun register(
        @Field("fullname") fullname: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("email") email: String,
        @Field("mobile") mobile: String,
    ): TokenResponse

    @FormUrlEncoded
    @POST("api/refresh")
    suspend fun refresh(@Field("refresh_token") refreshToken: String): TokenResponse

    @GET("api/me")
    suspend fun me(): ApiResponse<UserProfile>

    @FormUrlEncoded
    @POST("api/logout")
    suspend fun logout(@Field("refresh_token") refreshToken: String): MessageResponse
}

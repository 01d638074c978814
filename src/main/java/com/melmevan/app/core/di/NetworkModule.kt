/*
 * Tells the singleton component how to build the networking stack. Json and OkHttpClient feed
 * Retrofit, Retrofit feeds each API interface, and the Coil ImageLoader takes the OkHttpClient
 * directly. Every binding is a singleton, so all APIs and image loads share one client and
 * therefore the same interceptors and token authenticator.
 */
package com.melmevan.app.core.di

import android.content.Context
import coil3.ImageLoader
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import com.melmevan.app.core.appstatus.AppGateInterceptor
import com.melmevan.app.core.appstatus.AppStatusApi
import com.melmevan.app.core.network.ApiConfig
import com.melmevan.app.core.network.AuthApi
import com.melmevan.app.core.network.AuthInterceptor
import com.melmevan.app.core.network.DeviceHeaderInterceptor
import com.melmevan.app.core.network.FriendlyErrorInterceptor
import com.melmevan.app.core.network.TokenAuthenticator
import com.melmevan.app.feature.assets.AssetApi
import com.melmevan.app.feature.banks.BankApi
import com.melmevan.app.feature.bills.BillApi
import com.melmevan.app.feature.chittis.ChittiApi
import com.melmevan.app.feature.creditcards.CreditCardApi
import com.melmevan.app.feature.dashboard.DashboardApi
import com.melmevan.app.feature.expense.ExpenseApi
import com.melmevan.app.feature.expensetracker.ExpenseTrackerApi
import com.melmevan.app.feature.income.IncomeApi
import com.melmevan.app.feature.loans.LoanApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * ignoreUnknownKeys lets the backend add fields without breaking decoding, and isLenient
     * accepts relaxed JSON such as unquoted strings.
     */
    @Provides
    @Singleton
    fun provideJson(): Json = Json { ignoreUnknownKeys = true; isLenient = true }

    /**
     * The friendly-error interceptor runs outermost so that it sees every connection failure; the
     * authenticator answers 401s with one token refresh.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        friendlyErrorInterceptor: FriendlyErrorInterceptor,
        deviceHeaderInterceptor: DeviceHeaderInterceptor,
        appGateInterceptor: AppGateInterceptor,
        authInterceptor: AuthInterceptor,
        tokenAuthenticator: TokenAuthenticator,
    ): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(friendlyErrorInterceptor)
            .addInterceptor(deviceHeaderInterceptor)
            .addInterceptor(appGateInterceptor)
            .addInterceptor(authInterceptor)
            .authenticator(tokenAuthenticator)
            .build()

    /**
     * ApiConfig.baseUrl is read once, when this singleton is first built; a property set later is
     * not picked up. Retrofit requires the base URL to end in a slash, which the default one does.
     * Every API body is decoded with the shared Json.
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, json: Json): Retrofit =
        Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()

    /**
     * The call factory returns the app's own client, so image requests also carry the device
     * headers and the bearer token and pass through the app-gate interceptor.
     */
    @Provides
    @Singleton
    fun provideImageLoader(@ApplicationContext context: Context, okHttpClient: OkHttpClient): ImageLoader =
        ImageLoader.Builder(context)
            .components { add(OkHttpNetworkFetcherFactory(callFactory = { okHttpClient })) }
            .build()

    /**
     * Each API below is one Retrofit proxy created once and shared, with the same base URL and
     * client as the others.
     */
    @Provides @Singleton
    fun provideAppStatusApi(retrofit: Retrofit): AppStatusApi = retrofit.create(AppStatusApi::class.java)

    @Provides @Singleton
    fun provideAuthApi(retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)

    @Provides @Singleton
    fun provideDashboardApi(retrofit: Retrofit): DashboardApi = retrofit.create(DashboardApi::class.java)

    @Provides @Singleton
    fun provideBankApi(retrofit: Retrofit): BankApi = retrofit.create(BankApi::class.java)

    @Provides @Singleton
    fun provideCreditCardApi(retrofit: Retrofit): CreditCardApi = retrofit.create(CreditCardApi::class.java)

    @Provides @Singleton
    fun provideIncomeApi(retrofit: Retrofit): IncomeApi = retrofit.create(IncomeApi::class.java)

    @Provides @Singleton
    fun provideExpenseApi(retrofit: Retrofit): ExpenseApi = retrofit.create(ExpenseApi::class.java)

    @Provides @Singleton
    fun provideExpenseTrackerApi(retrofit: Retrofit): ExpenseTrackerApi =
        retrofit.create(ExpenseTrackerApi::class.java)

    @Provides @Singleton
    fun provideLoanApi(retrofit: Retrofit): LoanApi = retrofit.create(LoanApi::class.java)

    @Provides @Singleton
    fun provideAssetApi(retrofit: Retrofit): AssetApi = retrofit.create(AssetApi::class.java)

    @Provides @Singleton
    fun provideBillApi(retrofit: Retrofit): BillApi = retrofit.create(BillApi::class.java)

    @Provides @Singleton
    fun provideChittiApi(retrofit: Retrofit): ChittiApi = retrofit.create(ChittiApi::class.java)
}

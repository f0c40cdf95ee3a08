/*
 * Wires the app's HTTP stack into a Koin module of singletons: Gson and its Retrofit converter, an
 * RxJava2 call adapter, interceptors, three OkHttp clients and a Retrofit builder. Every client
 * starts from one shared builder with the same timeouts and redirect rules, then adds its own
 * interceptors. The unqualified API client gets the request interceptor, which stamps auth,
 * language, app and platform headers on each call, followed by the logging interceptor. Retrofit
 * is only handed out as a builder, so each caller sets its own base URL before building.
 */
package com.obnevik.kakaowebtoon.framework.di

import android.content.Context
import com.facebook.stetho.Stetho
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.env.common.KWAppVersion
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

const val CONNECT_TIMEOUT = 10L // in second
const val WRITE_TIMEOUT = 5L // in second
const val READ_TIMEOUT = 10L // in second

/**
 * Koin qualifier names that pick between the plain and download clients, since both are bound as
 * OkHttpClient.
 */
const val DEFAULT_CLIENT = "DEFAULT_CLIENT"
const val DOWNLOAD_CLIENT = "DOWNLOAD_CLIENT"

val networkModule = module {
    single { provideGson() }
    single { provideGsonConverterFactory(get()) }
    single { provideRxJava2CallAdapterFactory() }

    single { provideHttpLoggingInterceptor() }
    single(named("REQUEST_INTERCEPTOR")) { provideRequestInterceptor() }
    single(named("RESPONSE_INTERCEPTOR")) { provideResponseInterceptor() }

    single(named(DEFAULT_CLIENT)) { provideOkHttpClient() }
    single(named(DOWNLOAD_CLIENT)) { provideDownloadOkHttpClient() }
    // Registered without a qualifier, so this is the client an unqualified get() of OkHttpClient
    // resolves, including the one passed to the Retrofit builder; its third get() resolves the
    // unqualified logging Interceptor.
    single { provideApiOkHttpClient(get(named("REQUEST_INTERCEPTOR")), get(named("RESPONSE_INTERCEPTOR")), get()) }

    single { provideRetrofitBuilder(get(), get(), get()) }
}

//----------------------------------------------------------------------------------------------------
// Initializing
//----------------------------------------------------------------------------------------------------
fun initStetho(context: Context) =
    Stetho.initializeWithDefaults(context)

//----------------------------------------------------------------------------------------------------
// DI
//----------------------------------------------------------------------------------------------------
private fun defaultOkHttpClientBuilder(): OkHttpClient.Builder {
    // Each call returns a fresh builder, so clients built from it share settings but not
    // interceptors.
    return OkHttpClient.Builder()
        .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
        .followRedirects(true)
        .followSslRedirects(true)
}

internal fun provideOkHttpClient(): OkHttpClient {
    return defaultOkHttpClientBuilder()
        .addInterceptor(CurlLoggingInterceptor())
        .build()
}

// The response interceptor is accepted but not added to the client.
internal fun provideApiOkHttpClient(requestInterceptor: Interceptor, responseInterceptor: Interceptor, loggingInterceptor: Interceptor): OkHttpClient {
    return defaultOkHttpClientBuilder()
        .addInterceptor(requestInterceptor)
        .addInterceptor(loggingInterceptor)
        .build()
}

internal fun provideDownloadOkHttpClient(): OkHttpClient {
    return defaultOkHttpClientBuilder()
        .addInterceptor(HttpLoggingInterceptor())
        .build()
}

internal fun provideHttpLoggingInterceptor(): Interceptor {
    return HttpLoggingInterceptor()
}

//----------------------------------------------------------------------------------------------------
// Interceptor
//----------------------------------------------------------------------------------------------------
internal fun provideRequestInterceptor(): Interceptor {
    return Interceptor { chain ->
        var request = chain.request()

        // header() replaces any value already set under the same name, so these values win over
        // headers the caller put on the request.
        request = request.newBuilder().apply {
            // header
            header("Content-Type", "application/json")

            // Token and user id are read from LoginManager on every request, so a new login takes
            // effect without rebuilding the client.
            header("authorization", "Bearer ${LoginManager.getInstance().token}")

            header("x-kakao-webtoon-language", KWRegion.mainLanguage)

            header("x-kakao-webtoon-app-id", KWAppVersion.appId)

            header("x-kakao-webtoon-platform", "AA")

            header("x-kakao-webtoon-version", "5.3.11")

            header("x-kakao-webtoon-app-user-id", LoginManager.getInstance().csId)
        }.build()

        chain.proceed(request)
    }
}

internal fun provideResponseInterceptor(): Interceptor {
    return Interceptor { chain ->
        val response: Response = chain.proceed(chain.request())

        // isSuccessful covers codes 200 to 299; those responses are rebuilt without changes, and
        // all others pass through as received.
        if (response.isSuccessful) {
            val builder: Response.Builder = response.newBuilder()
            builder.build()
        } else response
    }
}

//----------------------------------------------------------------------------------------------------
// Retrofit (for api network)
//----------------------------------------------------------------------------------------------------
internal fun provideGson(): Gson =
    GsonBuilder()
        .create()

internal fun provideGsonConverterFactory(gson: Gson): Converter.Factory =
    GsonConverterFactory.create(gson)

/**
 * Retrofit calls adapted to Rx types subscribe on the io scheduler, so they do not run on the
 * subscribing thread.
 */
internal fun provideRxJava2CallAdapterFactory(): CallAdapter.Factory =
    RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())

/**
 * Returns the builder unbuilt; a base URL still has to be set before build().
 */
internal fun provideRetrofitBuilder(converterFactory: Converter.Factory, callAdapterFactory: CallAdapter.Factory, client: OkHttpClient): Retrofit.Builder {
    return Retrofit.Builder()
        .addConverterFactory(converterFactory)
        .addCallAdapterFactory(callAdapterFactory)
        .client(client)
}

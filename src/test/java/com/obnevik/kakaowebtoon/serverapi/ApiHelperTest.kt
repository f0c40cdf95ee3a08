/*
 * Feeds ApiHelper.checkResponse error answers without any network. Each test builds a TitleApi
 * whose OkHttp interceptor returns a fixed status code and JSON body. It then checks the
 * ApiFailure that comes back and the events published on ApiHelper's error subject. A TestObserver
 * is subscribed to that subject before each call. The cases are a 401 token error, a 503 with a
 * maintenance notice and a 503 without one.
 */
package com.obnevik.kakaowebtoon.serverapi

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.MaintenanceException
import com.obnevik.kakaowebtoon.util.exception.UnauthorizedException
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/**
 * ApiHelper.checkResponse against error answers that an OkHttp interceptor gives in the server's
 * place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiHelperTest {

    /**
     * With retrofit2.Response as the Single's type, the Rx adapter delivers a non-2xx answer as a
     * Response value instead of an error, and that value is what checkResponse receives.
     */
    interface TitleApi {
        @GET("titles")
        fun titles(): Single<retrofit2.Response<ApiResult<List<String>>>>
    }

    private fun apiAnswering(code: Int, body: String): TitleApi {
        // The interceptor never calls chain.proceed, so every request is answered here with the
        // given code and body.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(code)
                .message("error")
                .body(body.toResponseBody("application/json".toMediaType()))
                .build()
        }.build()
        // The base URL is only needed to build Retrofit, and no connection to it is made.
        return Retrofit.Builder()
            .baseUrl("http://127.0.0.1/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(TitleApi::class.java)
    }

    @Before
    fun setUp() {
        // AppContextHolder gets the Robolectric application before each test.
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
    }

    @Test
    fun unauthorizedBecomesFailureAndUnauthorizedEvent() {
        // The observer is subscribed before the call so that an event published during
        // checkResponse is recorded.
        val events = ApiHelper.provideErrorSubject().test()
        val api = apiAnswering(401, """{"errors":[{"code":4010,"errorType":"ACCESS_TOKEN_EXPIRED","errorMessage":"expired"}]}""")

        // The cast fails the test if checkResponse answers with anything but ApiFailure, and its
        // code and error fields come from the body's single errors entry.
        val response = ApiHelper.checkResponse { api.titles() }.blockingGet() as ApiResponse.ApiFailure

        assertEquals(401, response.responseCode)
        assertEquals(4010, response.errorCode)
        assertEquals("ACCESS_TOKEN_EXPIRED", response.errorType)
        // single() also fails the test unless exactly one event was published.
        val event = events.values().single() as UnauthorizedException
        assertEquals("ACCESS_TOKEN_EXPIRED", event.errorType)
        events.dispose()
    }

    @Test
    fun maintenanceNoticeBecomesMaintenanceEventThatExitsTheApp() {
        val events = ApiHelper.provideErrorSubject().test()
        val api = apiAnswering(
            503,
            """{"errors":[{"code":503,"errorType":"SERVICE_MAINTENANCE","notice":{"title":"Maintenance","subTitle":"sub","content":"until 6","buttonTitle":"OK"}}]}"""
        )

        val response = ApiHelper.checkResponse { api.titles() }.blockingGet() as ApiResponse.ApiFailure

        assertEquals(503, response.responseCode)
        // The notice's title and content become the event's fields, and the event is marked to
        // exit the app.
        val event = events.values().single() as MaintenanceException
        assertEquals("Maintenance", event.title)
        assertEquals("until 6", event.content)
        assertTrue(event.isExitApp)
        events.dispose()
    }

    @Test
    fun unavailableWithoutNoticeSendsNoEvent() {
        val events = ApiHelper.provideErrorSubject().test()
        // This has the same status and error type as the maintenance test but no notice, so the
        // answer is still a failure and yet nothing is published.
        val api = apiAnswering(503, """{"errors":[{"code":503,"errorType":"SERVICE_MAINTENANCE"}]}""")

        val response = ApiHelper.checkResponse { api.titles() }.blockingGet()

        assertEquals(503, (response as ApiResponse.ApiFailure).responseCode)
        assertEquals(0, events.valueCount())
        events.dispose()
    }
}

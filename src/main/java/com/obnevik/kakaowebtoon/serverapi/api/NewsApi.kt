/*
 * Serves news, notices and notification settings: cursor-paged notice and news lists, marking news
 * read, last-read times, wait-for-free timers, content notices and notification and sleep-mode
 * preferences. Two methods are suspend functions that return a Response directly to coroutine
 * callers, and the rest return an RxJava Single of a Response. In both styles an HTTP error status
 * arrives as a Response the caller must check.
 */
package com.obnevik.kakaowebtoon.serverapi.api

import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.env.common.KWHost
import com.obnevik.kakaowebtoon.env.common.KWHostType
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.home.ContentNoticeApiData
import com.obnevik.kakaowebtoon.serverapi.data.home.more.HomeContentNoticeApiData
import com.obnevik.kakaowebtoon.serverapi.data.menu.MenuNoticeApiData
import com.obnevik.kakaowebtoon.serverapi.data.menu.setting.NotificationPreferenceApiData
import com.obnevik.kakaowebtoon.serverapi.data.news.GidamooNewsApiData
import com.obnevik.kakaowebtoon.serverapi.data.news.MyNewsApiData
import com.obnevik.kakaowebtoon.serverapi.data.news.NewsLastReadTimeApiData
import com.obnevik.kakaowebtoon.serverapi.request.NewsReadBody
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

@KWHost(type = KWHostType.API_SERVER)
interface NewsApi {
    /**
     * cursor is nullable; Retrofit omits a null query value, so a null cursor sends the request
     * with limit alone.
     */
    @GET("notification/v1/notice")
    fun getMenuNotice(
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int
    ): Single<Response<ApiResult<List<MenuNoticeApiData>>>>

    /**
     * As a suspend function this runs inside the calling coroutine and hands back the Response
     * itself instead of a Single.
     */
    @GET("notification/v1/news")
    suspend fun getMyNewsList(
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int
    ): Response<ApiResult<List<MyNewsApiData>>>

    @POST("notification/v1/news/read")
    suspend fun sendReadNews(@Body body: NewsReadBody): Response<Void>

    @GET("notification/v1/last-read-time")
    fun getLastReadTime(
        @Query("newsLastReadDateTime") newsLastReadDateTime: String,
        @Query("waitForFreeLastReadDateTime") waitForFreeLastReadDateTime: String,
        @Query("noticeLastReadDateTime") noticeLastReadDatetime: String
    ): Single<Response<ApiResult<NewsLastReadTimeApiData>>>

    /**
     * Reads timers from ticket/v1 with offset paging, while deleteGidamooNews below targets
     * episode/v1.
     */
    @GET("ticket/v1/views/wait-for-free-timers")
    fun getGidamooNewsList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<Response<ApiResult<List<GidamooNewsApiData>>>>

    /**
     * encoded = true stops Retrofit from percent-encoding ids, so the caller must pass the joined
     * id list already URL-safe; it is sent exactly as given.
     */
    @DELETE("episode/v1/views/wait-for-free-timers")
    fun deleteGidamooNews(
        @Query(value = "ids", encoded = true) ids: String
    ): Single<Response<Void>>

    /**
     * contentId fills the path, and mainNotice=true is fixed in the URL, so every call sends it.
     */
    @GET("notification/v1/content-notice/{contentId}?mainNotice=true")
    fun getContentNotice(@Path("contentId") contentId: String): Single<Response<ApiResult<List<ContentNoticeApiData>>>>

    @GET("notification/v1/content-notice/{contentId}/last-read-time")
    fun getContentNoticeDot(@Path("contentId") contentId: String): Single<Response<ApiResult<HomeContentNoticeApiData>>>

    @GET("notification/v1/preferences")
    fun getNotificationPreferences(@Query("deviceId") deviceId: String): Single<Response<ApiResult<NotificationPreferenceApiData>>>

    @PUT("notification/v1/preferences/notification")
    fun putNotificationPreferences(@Body body: JsonObject): Single<Response<ApiResult<NotificationPreferenceApiData>>>

    @PUT("notification/v1/preferences/sleep-mode")
    fun putSleepModePreferences(@Body body: JsonObject): Single<Response<ApiResult<NotificationPreferenceApiData>>>
}

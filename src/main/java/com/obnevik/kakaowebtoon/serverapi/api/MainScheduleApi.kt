/*
 * Fetches the schedule screens: novel pages by weekday and new releases, plus webtoon timetables
 * by day, new, completed and completed-by-genre. Several methods hit the same path and differ only
 * in the placement query, which callers pass unless it is fixed in the annotation. Each returns a
 * Single of a Retrofit Response.
 */
package com.obnevik.kakaowebtoon.serverapi.api

import com.obnevik.kakaowebtoon.env.common.KWHost
import com.obnevik.kakaowebtoon.env.common.KWHostType
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.schedule.MainScheduleApiData
import com.obnevik.kakaowebtoon.serverapi.data.schedule.MainScheduleCompleteApiData
import com.obnevik.kakaowebtoon.serverapi.data.schedule.MainScheduleCompleteGenreApiData
import com.obnevik.kakaowebtoon.serverapi.data.schedule.MainScheduleNewApiData
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

@KWHost(type = KWHostType.API_SERVER)
interface MainScheduleApi {
    @GET("section/v4/pages/novel-weekdays")
    fun getScheduleNovelWeek(): Single<Response<ApiResult<MainScheduleApiData>>>

    @GET("section/v4/sections")
    fun getScheduleNovelComplete(
        @Query("placement") placement: String
    ): Single<Response<ApiResult<List<MainScheduleCompleteApiData>>>>

    @GET("section/v4/pages/novel-new")
    fun getScheduleNovelNew(): Single<Response<ApiResult<MainScheduleNewApiData>>>

    @GET("section/v1/compact-sections")
    fun getScheduleWebtoonCompleteGenre(
        @Query("tag") tag: String
    ): Single<Response<ApiResult<List<MainScheduleCompleteGenreApiData>>>>

    /**
     * getScheduleWebtoonComplete and getScheduleWeek both call timetables/days with a
     * caller-supplied placement and differ only in the type the JSON is parsed into, so the
     * placement passed must match what its method expects.
     */
    @GET("section/v1/timetables/days")
    fun getScheduleWebtoonComplete(
        @Query("placement") placement: String
    ): Single<Response<ApiResult<List<MainScheduleCompleteApiData>>>>

    @GET("section/v1/timetables/days?placement=timetable_new")
    fun getScheduleWebtoonNew(): Single<Response<ApiResult<List<MainScheduleNewApiData>>>>

    @GET("section/v1/timetables/days")
    fun getScheduleWeek(
        @Query("placement") placement: String
    ): Single<Response<ApiResult<List<MainScheduleApiData>>>>

}

/*
 * Declares the event endpoints: fetching an event's view data, posting a mission-collection
 * payload, and checking whether a quest campaign event is available.
 */
package com.obnevik.kakaowebtoon.serverapi.api

import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.env.common.KWHost
import com.obnevik.kakaowebtoon.env.common.KWHostType
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.event.EventApiData

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@KWHost(type = KWHostType.API_SERVER)
interface EventApi {

    @GET("gift/v3/views/event")
    fun getEvent(@Query("eventId") eventId: Long): Single<Response<ApiResult<EventApiData>>>

    /**
     * The body is a caller-built JsonObject, and this path sits under events-collect rather than
     * gift.
     */
    @POST("events-collect/v1/event/collect/mission")
    fun sendEventCollectMission(@Body jsonObject: JsonObject): Single<Response<ApiResult<String>>>

    /**
     * The eventId argument is sent as questCampaignId. The call returns the same EventApiData type
     * as getEvent.
     */
    @GET("gift/v1/available-event")
    fun checkAvailableEvent(@Query("questCampaignId") eventId: Long): Single<Response<ApiResult<EventApiData>>>
}

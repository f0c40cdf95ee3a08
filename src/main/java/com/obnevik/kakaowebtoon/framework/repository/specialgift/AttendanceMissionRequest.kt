/*
 * Wraps one attendance mission submission as a zero-argument function that returns the EventApi
 * collect-mission call as a Single.
 */
package com.obnevik.kakaowebtoon.framework.repository.specialgift

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventMissionData
import com.obnevik.kakaowebtoon.serverapi.api.EventApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import io.reactivex.Single
import org.koin.java.KoinJavaComponent
import retrofit2.Response

internal class AttendanceMissionRequest(private val missionData: EventMissionData?) :
    () -> Single<Response<ApiResult<String>>> {
    override fun invoke(): Single<Response<ApiResult<String>>> {
        // EventApi is looked up from Koin on every invoke. A null missionData serializes to the
        // JSON literal null, so asJsonObject throws IllegalStateException before any request is
        // sent.
        return KoinJavaComponent.get<EventApi>(EventApi::class.java).sendEventCollectMission(
            JsonParser.parseString(
                Gson().toJson(
                    missionData
                )
            ).asJsonObject
        )
    }
}

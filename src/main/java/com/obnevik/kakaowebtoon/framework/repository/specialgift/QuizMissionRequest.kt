/*
 * Wraps one quiz mission answer as a zero-argument function that posts the mission data to the
 * EventApi collect-mission endpoint.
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

internal class QuizMissionRequest(private val missionData: EventMissionData?) :
    () -> Single<Response<ApiResult<String>>> {
    override fun invoke(): Single<Response<ApiResult<String>>> {
        // The data class goes to a JSON string and is parsed back into the JsonObject the API
        // takes. With a null missionData, parsing gives JsonNull and asJsonObject throws
        // IllegalStateException.
        return KoinJavaComponent.get<EventApi>(EventApi::class.java).sendEventCollectMission(
            JsonParser.parseString(
                Gson().toJson(
                    missionData
                )
            ).asJsonObject
        )
    }
}

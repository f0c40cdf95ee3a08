/*
 * Wraps the availability check for one quest campaign as a zero-argument function. Each invoke
 * resolves EventApi from Koin and passes the id through unchanged. The id is not checked, so zero
 * or negative values reach the API as given.
 */
package com.obnevik.kakaowebtoon.framework.repository.specialgift

import com.obnevik.kakaowebtoon.serverapi.api.EventApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.event.EventApiData
import io.reactivex.Single
import org.koin.java.KoinJavaComponent
import retrofit2.Response

internal class CheckAvailableEventRequest(private val questCampaignId: Long) :
    () -> Single<Response<ApiResult<EventApiData>>> {
    override fun invoke(): Single<Response<ApiResult<EventApiData>>> {
        return KoinJavaComponent.get<EventApi>(EventApi::class.java).checkAvailableEvent(questCampaignId)
    }
}

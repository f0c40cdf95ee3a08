/*
 * Wraps the raffle-info GET as a callable for ApiHelper.checkResponse. Each call looks up
 * MainGiftApi from Koin and requests the raffle by reward id and uId, sending empty strings for
 * nulls.
 */
package com.obnevik.kakaowebtoon.framework.repository.event

import com.obnevik.kakaowebtoon.serverapi.api.MainGiftApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.event.RaffleApiData

import io.reactivex.Single

import org.koin.java.KoinJavaComponent

import retrofit2.Response

internal class RaffleLoadResponse(private val rewardId: String?, private val uId: String?) :
    () -> Single<Response<ApiResult<RaffleApiData>>> {
    override fun invoke(): Single<Response<ApiResult<RaffleApiData>>> {
        return KoinJavaComponent.get<MainGiftApi>(MainGiftApi::class.java).getRaffleInfo(rewardId ?: "", uId ?: "")
    }
}

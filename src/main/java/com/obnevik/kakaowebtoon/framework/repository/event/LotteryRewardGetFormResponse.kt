/*
 * Wraps one GET of a lucky-draw reward form as a callable that LotteryRewardRemoteDataSource hands
 * to ApiHelper.checkResponse. Each invocation looks up MainGiftApi from Koin and builds a new
 * request.
 */
package com.obnevik.kakaowebtoon.framework.repository.event

import com.obnevik.kakaowebtoon.serverapi.api.MainGiftApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.event.LotteryRewardApiData

import io.reactivex.Single

import org.koin.java.KoinJavaComponent

import retrofit2.Response

internal class LotteryRewardGetFormResponse(
    private val luckyDrawId: String?,
    private val rewardId: String?,
    private val presentId: String?
) : () -> Single<Response<ApiResult<LotteryRewardApiData>>> {
    /**
     * Null ids are not rejected; each one is sent as an empty string.
     */
    override fun invoke(): Single<Response<ApiResult<LotteryRewardApiData>>> {
        // The API takes the present id first and the lucky draw id last.
        return KoinJavaComponent.get<MainGiftApi>(MainGiftApi::class.java).getForm(presentId ?: "", rewardId ?: "", luckyDrawId ?: "")
    }
}

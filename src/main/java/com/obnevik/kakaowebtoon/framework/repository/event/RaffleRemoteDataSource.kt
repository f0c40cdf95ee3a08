/*
 * Loads one raffle result from the server and shapes it for display. loadRaffleData runs
 * RaffleLoadResponse through ApiHelper.checkResponse, continues on the computation scheduler, and
 * maps success through convertApiDataToViewData. A failure becomes a WebtoonException carrying the
 * code, error type and message.
 */
package com.obnevik.kakaowebtoon.framework.repository.event

import androidx.annotation.VisibleForTesting

import com.obnevik.kakaowebtoon.env.util.toNormalFormat
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.data.event.RaffleApiData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import io.reactivex.Single

class RaffleRemoteDataSource {

    @VisibleForTesting
    fun convertApiDataToViewData(apiData: RaffleApiData?): List<RaffleViewData> {
        val viewDataList = mutableListOf<RaffleViewData>()
        // Null data yields an empty list; otherwise the list holds exactly one item.
        apiData ?: return viewDataList

        viewDataList.add(
            RaffleViewData(
                null,
                apiData.winningImage,
                apiData.receivedAt.toNormalFormat(),
                apiData.name
            )
        )

        return viewDataList
    }

    fun loadRaffleData(rewardId: String?, uId: String?): Single<List<RaffleViewData>> {
        return ApiHelper.checkResponse { RaffleLoadResponse(rewardId, uId).invoke() }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { apiResponse ->
                when (apiResponse) {
                    is ApiResponse.ApiSuccess -> {
                        // A null result becomes an empty list, not an error.
                        Single.just(convertApiDataToViewData((apiResponse.result as RaffleApiData?)))
                    }
                    is ApiResponse.ApiFailure -> {
                        Single.error(WebtoonException(apiResponse.responseCode, apiResponse.errorType, apiResponse.errorMessage))
                    }
                }
            }
    }
}

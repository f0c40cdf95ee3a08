/*
 * Turns lottery reward form responses into view data and submits entered forms. getForm runs the
 * GET callable through ApiHelper.checkResponse, continues on the computation scheduler, and maps
 * success to a view-data list and failure to a WebtoonException error. postForm takes the same
 * path but drops the response body on success.
 */
package com.obnevik.kakaowebtoon.framework.repository.event

import com.obnevik.kakaowebtoon.env.util.toShortFormat
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.data.event.LotteryRewardApiData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import io.reactivex.Single

class LotteryRewardRemoteDataSource {

    /**
     * Returns an empty list for null data and a single-item list otherwise. That item pairs the
     * form the user must fill with the forms already entered.
     */
    fun convertFormApiDataToViewData(apiData: LotteryRewardApiData?): List<LotteryRewardViewData> {
        val viewDataList = mutableListOf<LotteryRewardViewData>()
        apiData ?: return viewDataList

        val preInputLabelList = mutableListOf<String>()
        val preInputKeyList = mutableListOf<String>()
        val preInputValueList = mutableListOf<String>()
        // Each form's key goes to the label list and its name to the key list. Nulls become empty
        // strings, so the three lists keep the same length and stay aligned by index.
        apiData.forms?.forEach {
            preInputLabelList.add(it.key ?: "")
            preInputKeyList.add(it.name ?: "")
            preInputValueList.add(it.value ?: "")
        }

        val postInputLabelList = mutableListOf<String>()
        val postInputKeyList = mutableListOf<String>()
        val postInputValueList = mutableListOf<String>()
        // If there is no result yet, the entered lists stay empty.
        apiData.result?.enteredForms?.forEach {
            postInputLabelList.add(it.key ?: "")
            postInputKeyList.add(it.name ?: "")
            postInputValueList.add(it.value ?: "")
        }

        // The expiry time is reformatted with toShortFormat. The last-updated time is passed as is
        // and is null when there is no result.
        viewDataList.add(
            LotteryRewardViewData(
                apiData.entered,
                apiData.expired,
                apiData.expiresDateTime.toShortFormat(),
                preInputLabelList,
                preInputKeyList,
                preInputValueList,
                postInputLabelList,
                postInputKeyList,
                postInputValueList,
                apiData.result?.lastUpdatedDateTime
            )
        )

        return viewDataList
    }

    fun getForm(luckyDrawId: String?, rewardId: String?, presentId: String?): Single<List<LotteryRewardViewData>> {
        return ApiHelper.checkResponse { LotteryRewardGetFormResponse(luckyDrawId, rewardId, presentId).invoke() }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { apiResponse ->
                when (apiResponse) {
                    is ApiResponse.ApiSuccess -> {
                        // A null result becomes an empty list rather than an error.
                        Single.just(convertFormApiDataToViewData((apiResponse.result as LotteryRewardApiData?)))
                    }
                    is ApiResponse.ApiFailure -> {
                        // Failures carry the response code, error type and message, which the
                        // subscriber receives as an error signal.
                        Single.error(WebtoonException(apiResponse.responseCode, apiResponse.errorType, apiResponse.errorMessage))
                    }
                }
            }
    }

    fun postForm(key: List<String>, name: List<String>, value: List<String>, presentId: String, id: String, rewardId: String): Single<Int> {
        return ApiHelper.checkResponse { LotteryRewardPostFormResponse(key, name, value, id, rewardId, presentId).invoke() }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { apiResponse ->
                when (apiResponse) {
                    is ApiResponse.ApiSuccess -> {
                        // Success emits 0 and ignores any body, so callers only learn that the
                        // post went through.
                        Single.just(0)
                    }
                    is ApiResponse.ApiFailure -> {
                        // Unlike getForm, this exception is built without the error type.
                        Single.error(WebtoonException(apiResponse.responseCode, apiResponse.errorMessage))
                    }
                }
            }
    }
}

/*
 * Fetches from the server which news sections have unread items and turns the answer into a
 * one-item red-dot list. getRedDotDataList reads three stored last-read times, formats them and
 * passes them to the news API. The response is then mapped on the computation scheduler: success
 * becomes view data and failure becomes an error Single.
 */
package com.obnevik.kakaowebtoon.framework.repository.news

import com.obnevik.kakaowebtoon.env.common.KWDate
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.NewsApi
import com.obnevik.kakaowebtoon.serverapi.data.news.NewsLastReadTimeApiData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import io.reactivex.Single

import java.util.Date

class NewsRemoteDataSource : NewsRemoteDataSourceInterface {
    private val TAG = "NewsRemoteDataSource"
    private val DEBUG = true

    private fun getDateToServerString(time: Long): String {
        // A zero time is sent as an empty string rather than as a formatted epoch date.
        return if (time == 0L) {
            ""
        } else {
            KWDate.getDateToServerString(Date(time))
        }
    }

    fun convertApiDataToViewData(apiData: NewsLastReadTimeApiData?): List<NewsViewData> {
        val viewDataList = mutableListOf<NewsViewData>()

        // A null body yields an empty list, not an error.
        if (apiData == null) {
            return viewDataList
        }

        viewDataList.add(
            NewsRedDotViewData(
                System.currentTimeMillis(),
                apiData.newsRedDot,
                apiData.waitForFreeRedDot,
                apiData.noticeRedDot
            )
        )

        return viewDataList
    }

    override fun getRedDotDataList(): Single<List<NewsViewData>> {
        return ApiHelper.checkResponse(false) {
            val api = KoinHelper.getObj(NewsApi::class.java)
            val commonPref = CommonPref.get()

            val myNewsLastReadTime = getDateToServerString(commonPref.myNewsLastReadTime)
            val gidamooLastReadTime = getDateToServerString(commonPref.gidamooNewsLastReadTime)
            val noticeLastReadTime = getDateToServerString(commonPref.noticeLastReadTime)

            api.getLastReadTime(
                myNewsLastReadTime,
                gidamooLastReadTime,
                noticeLastReadTime
            )
        }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { apiResponse ->
                when (apiResponse) {
                    is ApiResponse.ApiSuccess -> {
                        // The result is cast to the nullable type, so a missing result reaches the
                        // empty-list branch in convertApiDataToViewData.
                        Single.just(convertApiDataToViewData(apiResponse.result as NewsLastReadTimeApiData?))
                    }
                    is ApiResponse.ApiFailure -> {
                        // Only the first error's message is used; when errors is null the
                        // exception gets a null message.
                        val errorString = apiResponse.errorApiData.errors?.get(0)?.errorMessage
                        Single.error(WebtoonException(errorString))
                    }
                }
            }
    }
}

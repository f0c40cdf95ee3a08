/*
 * Loads Gidamoo news pages from the news API, turns them into list rows, and deletes entries.
 * Listing accepts only offset-type loading. It checks the response, then moves to the computation
 * scheduler. There a success becomes rows through convertApiDataToViewData, and a failure becomes
 * a WebtoonException. Deletion hands its argument to the API and emits it back on success.
 */
package com.obnevik.kakaowebtoon.framework.repository.news.gidamoo

import androidx.annotation.VisibleForTesting
import com.obnevik.kakaowebtoon.env.common.KWDate
import com.obnevik.kakaowebtoon.env.util.toRemainTime
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.NewsApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.news.GidamooNewsApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import org.koin.java.KoinJavaComponent

class GidamooNewsRemoteDataSource : GidamooNewsRemoteDataSourceInterface{

    override fun getGidamooNewsList(dataLoadType: DataLoadType): Single<List<GidamooNewsListViewData>> {
        return when (dataLoadType) {
            is DataLoadType.TypeOffset -> {
                ApiHelper.checkResponse {
                    // The start offset is page times pageSize, so page 2 with pageSize 20 asks for
                    // the items from 40 on.
                    KoinJavaComponent.get<NewsApi>(NewsApi::class.java).getGidamooNewsList(dataLoadType.page * dataLoadType.pageSize, dataLoadType.pageSize)
                }.observeOn(WebtoonScheduler.getInstance().computation())
                .flatMap {
                        when (it) {
                            is ApiResponse.ApiSuccess -> Single.just(
                                convertApiDataToViewData(it.result, it.meta?.pagination)
                            )
                            is ApiResponse.ApiFailure -> Single.error(
                                WebtoonException(it.errorMessage)
                            )
                        }
                }
            }
            else -> throw IllegalArgumentException("use DataLoadType.TypeOffset")
        }
    }

    /**
     * Public for tests. A null list gives an empty result, and a non-empty list gives a header
     * followed by one normal row per item, in order.
     */
    @VisibleForTesting
    fun convertApiDataToViewData(
        apiData: List<GidamooNewsApiData>?,
        pagination: ApiResult.Pagination?
    ) = mutableListOf<GidamooNewsListViewData>().apply {
        if (apiData == null) {
            return@apply
        }
        // An empty list adds no header, so an empty page produces no rows at all.
        if (apiData.isNotEmpty()) {
            add(GidamooNewsHeaderViewData())
        }
        // Missing content falls back to id 0 and to an empty title and thumbnail. isFree follows
        // KWDate.isPastDay on the recharge date, and every row gets the same pagination offset, or
        // 0 when there is none.
        apiData.map {
                GidamooNewsListNormalViewData(
                    id = it.content?.id ?: 0,
                    title = it.content?.title ?: "",
                    date = it.rechargesDateTime?.toRemainTime(AppContextHolder.context),
                    isNew = false,
                    isFree = KWDate.isPastDay(KWDate.getDateFromServerString(it.rechargesDateTime)),
                    thumbnailUrl = it.content?.featuredCharacterImageA ?: "",
                    offset = pagination?.offset ?: 0
                )
            }.onEach {
                add(it)
            }
    }

    /**
     * On success it emits the string it was given; a failure keeps the response code, error type
     * and message.
     */
    override fun callApiDelete(list: String): Single<String> {
        return ApiHelper.voidCheckResponse {
            KoinHelper.getObj<NewsApi>(NewsApi::class.java).deleteGidamooNews(list)
        }.flatMap {
            when (it) {
                is ApiResponse.ApiSuccess -> Single.just(list)
                is ApiResponse.ApiFailure -> Single.error(
                    WebtoonException(
                        it.responseCode,
                        it.errorType,
                        it.errorMessage
                    )
                )
            }
        }
    }
}

/*
 * Loads the user's recently read list and deletes entries from it through MyPageApi, with each
 * result wrapped in an RxJava Single. On success, getMyRecentData turns the response into one flat
 * list of view-holder rows. That list starts with a sort-info header when the meta carries sort
 * options, followed by one row per item that has content. A failed response from either call
 * becomes a WebtoonException carrying the response code, error type and message. On success,
 * deleteMyRecent emits the ids it was given.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.recent

import com.obnevik.kakaowebtoon.env.common.KWDate
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.constants.MyPageSortType
import com.obnevik.kakaowebtoon.framework.constants.SortTypeIcon
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.BadgeHelper
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.MyPageApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.mypage.MyRecentContentApiData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.image2xTo1x
import com.obnevik.kakaowebtoon.util.stringColorToInt

import io.reactivex.Single

class MyRecentRemoteDataSource: MyRecentRemoteDataSourceInterface {
    private fun convertMyRecentContentApiDataToViewData(data: List<MyRecentContentApiData>?, meta: ApiResult.Meta?): List<MyRecentViewData> {
        val result = mutableListOf<MyRecentViewData>()
        // Stays null when no option matches the current sort, so the header then shows no selected
        // sort.
        var currentSort: MyPageSortType? = null
        val defaultBackgroundColor = "#121212".stringColorToInt()
        meta?.run {
            // The header row is added only when sort options exist; the first option gets the
            // UP_DOWN icon and every later one gets DOWN_UP.
            sortOptions?.let { sortOptions ->
                val sortTypes = sortOptions.mapIndexed { index, sortOption ->
                    MyPageSortType(
                        sortType = sortOption.value,
                        displayName = sortOption.name,
                        message = sortOption.message,
                        sortTypeIcon = if(index == 0) { SortTypeIcon.UP_DOWN } else { SortTypeIcon.DOWN_UP }
                    ).apply {
                        // If several options match, the last one matched becomes the current sort.
                        if (sortOption.value == sort){
                            currentSort = this
                        }
                    }
                }
                result.add(
                    MyRecentSortInfo(
                        currentSortType = currentSort,
                        sortTypes = sortTypes
                    )
                )
            }
        }
        // Items whose content is null are skipped, so the row count can be lower than the item
        // count.
        data?.forEach { item ->
            item.content?.let { content ->
                val badges = BadgeHelper.convertBadgeType(content.badges)

                // Adult badges are split from the other badges, and missing values fall back to an
                // empty title, the language "Unknown" or episode id 0.
                result.add(
                    MyRecentContentViewData(
                        item.id,
                        content.id,
                        item.episode?.title.orEmpty(),
                        content.title.orEmpty(),
                        content.featuredCharacterImageB,
                        content.titleImageB,
                        content.backgroundImage.image2xTo1x(),
                        content.backgroundColor.stringColorToInt(defaultBackgroundColor),
                        badges.filterNot { it is BadgeType.Adult },
                        badges.filter { it is BadgeType.Adult },
                        content.language ?: "Unknown",
                        item.episode?.id ?: 0L,
                        KWDate.getDateFromServerString(item.readDateTime),
                        content.adult
                    )
                )
            }
        }
        // Returns a read-only copy, so callers cannot change the builder list.
        return result.toList()
    }

    override fun getMyRecentData(sortType: String?): Single<List<MyRecentViewData>> {
        return ApiHelper.checkResponse {
            // The request uses the fixed arguments 100 and 0 together with the caller's sort type,
            // which may be null.
            KoinHelper.getObj(MyPageApi::class.java).getMyRecentAllList(100, 0, sortType)
        }.flatMap { response ->
            when(response){
                is ApiResponse.ApiSuccess -> {
                    // The result is cast unchecked; a null result gives only the header row, or an
                    // empty list when there is no meta.
                    Single.just(
                        convertMyRecentContentApiDataToViewData(data = (response.result as List<MyRecentContentApiData>?), meta = response.meta)
                    )
                }
                is ApiResponse.ApiFailure -> {
                    Single.error(
                        WebtoonException(
                            errorCode = response.responseCode,
                            errorType = response.errorType,
                            message = response.errorMessage
                        )
                    )
                }
            }
        }
    }

    /**
     * The delete call returns no data, so on success the requested ids themselves are emitted for
     * the caller to remove locally.
     */
    override fun deleteMyRecent(contentIdList: List<Long>): Single<List<Long>> =
        ApiHelper.voidCheckResponse {
            KoinHelper.getObj(MyPageApi::class.java).deleteMyRecent(contentIdList)
        }.flatMap { response ->
            when(response){
                is ApiResponse.ApiSuccess -> {
                    Single.just(contentIdList)
                }
                is ApiResponse.ApiFailure -> {
                    Single.error(
                        WebtoonException(
                            errorCode = response.responseCode,
                            errorType = response.errorType,
                            message = response.errorMessage
                        )
                    )
                }
            }
        }
}

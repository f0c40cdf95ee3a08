/*
 * Wraps the server's favorite ("keep") endpoints as RxJava Single results for the repository
 * layer. Each public method builds its request inside ApiHelper.checkResponse or voidCheckResponse
 * and looks up KeepApi from Koin at call time. It then flatMaps the ApiResponse: a success becomes
 * view data or a simple value, and a failure becomes Single.error with a WebtoonException carrying
 * the response code, error type and message. Listing and notification updates share one item
 * converter, so both produce rows the same way.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.favorite

import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.constants.MyFavoriteSortType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.BadgeHelper
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.viewmodel.home.SubscriptionViewData
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.KeepApi
import com.obnevik.kakaowebtoon.serverapi.data.mypage.CheckSubscriptionApiData
import com.obnevik.kakaowebtoon.serverapi.data.mypage.MyFavoriteApiData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.image2xTo1x
import com.obnevik.kakaowebtoon.util.stringColorToInt

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.Single

class MyFavoriteRemoteDataSource : MyFavoriteRemoteDataSourceInterface {

    /**
     * Fallback background color, passed to stringColorToInt when a content's backgroundColor
     * string is converted.
     */
    private val defaultColor = "#121212".stringColorToInt()

    /**
     * Null data or a null list yields an empty list rather than an error. Items the converter
     * rejects are skipped, so three server items with one missing content give two rows.
     */
    private fun convertApiDataToViewData(data: MyFavoriteApiData?): MutableList<MyFavoriteContentViewData> {
        return mutableListOf<MyFavoriteContentViewData>().apply {
            data?.list?.forEach { item ->
                convertMyFavoriteContentViewData(item)?.let { this.add(it) }
            }
        }
    }

    /**
     * Returns null when the item or its nested content is missing, which callers treat as "no
     * row". A null title becomes an empty string.
     */
    private fun convertMyFavoriteContentViewData(data: MyFavoriteApiData.ContentData?): MyFavoriteContentViewData? {
        if (data == null) return null
        val content = data.content ?: return null
        val badgeList = BadgeHelper.convertBadgeType(content.badges)

        // Badges are split by type: every Adult badge goes to the bottom list, and all other
        // badges keep their order in the top list.
        return MyFavoriteContentViewData(
            id = data.id,
            contentId = content.id,
            contentTitle = content.title ?: "",
            characterImageUrl = content.featuredCharacterImageB,
            titleImageUrl = content.titleImageB,
            bgImageUrl = content.backgroundImage.image2xTo1x(),
            bgColor = content.backgroundColor.stringColorToInt(defaultColor),
            topBadgeTypeList = badgeList.filterNot { it is BadgeType.Adult },
            bottomBadgeTypeList = badgeList.filter { it is BadgeType.Adult },
            alarmOn = data.notificationEnabled,
            language = content.language,
            isAdult = content.adult
        )
    }

    /**
     * Reports whether the user subscribes to the content. A success whose body is null is read as
     * not subscribed.
     */
    override fun checkSubscription(contentId: Long): Single<SubscriptionViewData> {
        return ApiHelper.checkResponse {
            KoinHelper.getObj(KeepApi::class.java).checkSubscription(contentId)
        }.flatMap {
            when (it) {
                is ApiResponse.ApiSuccess -> {
                    val data = it.result as CheckSubscriptionApiData?
                    Single.just(SubscriptionViewData(data?.subscribe ?: false))
                }
                is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.responseCode, it.errorType, it.errorMessage))
            }
        }
    }

    /**
     * Sends all ids in a single request body shaped like {"contentIds":[1,2]}. An empty list still
     * sends an empty array.
     */
    override fun deleteMyFavorite(list: List<Long>): Single<Int> {
        return ApiHelper.voidCheckResponse {
            val arrayJson = JsonArray()
            list.forEach {
                arrayJson.add(it)
            }

            val json = JsonObject()
            json.add("contentIds", arrayJson)
            KoinHelper.getObj(KeepApi::class.java).deleteMyFavorite(json)
        }.flatMap {
            when (it) {
                is ApiResponse.ApiSuccess -> {
                    // Success always emits 1, whatever the number of ids sent.
                    Single.just(1)
                }
                is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.responseCode, it.errorType, it.errorMessage))
            }
        }
    }

    override fun getMyFavoriteList(sortOrder: MyFavoriteSortType): Single<List<MyFavoriteViewData>> {
        return ApiHelper.checkResponse {
            // Limit and offset come from DataLoadType.defaultType. This method takes no paging
            // input, so every call requests the same window.
            val type = DataLoadType.defaultType
            KoinHelper.getObj(KeepApi::class.java).getMyFavoriteList(type.limit, type.offset, sortOrder.sort)
        }.flatMap {
            when (it) {
                is ApiResponse.ApiSuccess -> {
                    Single.just(convertApiDataToViewData(it.result as MyFavoriteApiData?))
                }
                is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.responseCode, it.errorType, it.errorMessage))
            }
        }
    }

    /**
     * Sends {"contentId":id} and emits the id read from the response body, which is parsed as
     * CheckSubscriptionApiData.
     */
    override fun postMyFavorite(contentId: Long): Single<Int?> {
        return ApiHelper.checkResponse {
            val json = JsonObject()
            json.addProperty("contentId", contentId)
            KoinHelper.getObj(KeepApi::class.java).postMyFavorite(json)
        }.flatMap {
            when (it) {
                is ApiResponse.ApiSuccess -> {
                    val data = it.result as CheckSubscriptionApiData?
                    Single.just(data?.id)
                }
                is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.responseCode, it.errorType, it.errorMessage))
            }
        }
    }

    /**
     * Sends both the content id and the new notification flag in one JSON body.
     */
    override fun updateMyFavoriteNotification(contentId: Long, updateAlarm: Boolean): Single<List<MyFavoriteViewData>> {

        return ApiHelper.checkResponse {
            val json = JsonObject()
            json.addProperty("contentId", contentId)
            json.addProperty("notificationEnabled", updateAlarm)
            KoinHelper.getObj(KeepApi::class.java).updateMyFavoriteNotification(json)
        }.flatMap {
            when (it) {
                is ApiResponse.ApiSuccess -> {
                    // The single updated item is wrapped in a list, so callers can handle it like
                    // a list refresh. If the body is missing or has no content, an empty list is
                    // emitted instead of an error.
                    val dataList = convertMyFavoriteContentViewData(it.result as MyFavoriteApiData.ContentData?)?.let { apiData ->
                        listOf(apiData)
                    } ?: emptyList()
                    Single.just(dataList)
                }
                is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.responseCode, it.errorType, it.errorMessage))
            }
        }
    }
}

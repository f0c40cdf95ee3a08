/*
 * Wraps the keep (subscription) server API for the my-page screen: listing kept contents, toggling
 * update notifications, deleting, adding and checking whether a content is kept. Each public
 * method gets a KeepApi instance from KoinUtils, runs the call inside ApiHelper.checkResponse or
 * voidCheckResponse, then flatMaps the response. An ApiSuccess is mapped to view data, and an
 * ApiFailure becomes a WebtoonException error. The listing and notification calls share
 * convertMyPageContentViewData, so both turn a content entry into a row in the same way.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.keep

import android.graphics.Color

import com.obnevik.kakaowebtoon.framework.constants.MyPageSortType
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ListDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageExtras
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageTitleViewData
import com.obnevik.kakaowebtoon.framework.utils.BadgeHelper
import com.obnevik.kakaowebtoon.framework.utils.KoinUtils
import com.obnevik.kakaowebtoon.framework.viewmodel.home.SubscriptionViewData
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.KeepApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.mypage.MyKeepApiData
import com.obnevik.kakaowebtoon.util.stringColorToInt
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

import io.reactivex.Single

import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

class MyKeepRemoteDataSource : ListDataSource {

    override fun getData(repoKey: String, dataLoadType: DataLoadType, extras: Any?): Single<List<MyPageListViewData>> {
        // Extras must be a MyPageExtras; any other type, or null, makes this cast throw before any
        // request is made.
        return getData(repoKey, dataLoadType, extras as MyPageExtras)
    }

    fun getData(repoKey: String, dataLoadType: DataLoadType, extras: MyPageExtras): Single<List<MyPageListViewData>> {
        // A load type other than TypeOffset falls back to DataLoadType.defaultType for its page
        // and page size.
        val pageData = dataLoadType as? DataLoadType.TypeOffset ?: DataLoadType.defaultType
        return ApiHelper.checkResponse {
            // The sort key sent to the server comes from extras.sortOrder. The server echoes it in
            // meta, and the title row uses it to choose which count to show.
            KoinUtils.getObj(KeepApi::class.java).getMyKeepList(pageData.pageSize, pageData.page, extras.sortOrder.sort)
        }.flatMap { apiResponse ->
            when (apiResponse) {
                is ApiResponse.ApiSuccess -> {
                    Single.just(convertApiDataToViewData(apiResponse.result, apiResponse.meta))
                }
                is ApiResponse.ApiFailure -> {
                    // The error carries the response code, error type and message, so subscribers
                    // can tell failure kinds apart.
                    Single.error(WebtoonException(apiResponse.responseCode, apiResponse.errorType, apiResponse.errorMessage))
                }
            }
        }
    }

    /**
     * Fallback color for contents whose backgroundColor string cannot be converted by
     * stringColorToInt.
     */
    private val defaultColor = Color.parseColor("#121212")

    // Title row first, then one row per kept content
    private fun convertApiDataToViewData(data: MyKeepApiData?, meta: ApiResult.Meta?): MutableList<MyPageListViewData> {
        val wrapperList = mutableListOf<MyPageListViewData>()
        val sort = meta?.sort
        // This is true when the page is the last one, or when meta or pagination is missing. For
        // example, with last = false it is false, so the title row gets paddingBottom = true
        // because more pages follow.
        val empty = meta?.pagination?.last ?: true
        // With no contents, the result is still a one-row list holding a title with no counts,
        // never an empty list.
        if (data == null || data.list.isNullOrEmpty()) {
            wrapperList.add(MyPageTitleViewData(-1L, paddingBottom = !empty))
            return wrapperList
        }
        // Only the UPDATE sort key shows updateCount. Every other key, including a null sort from
        // missing meta, shows subscriptionCount.
        if (sort == MyPageSortType.UPDATE.sort) {
            wrapperList.add(0, MyPageTitleViewData(-1L, updateCount = data.updateCount, paddingBottom = !empty))
        } else {
            wrapperList.add(0, MyPageTitleViewData(-1L, contentCount = data.subscriptionCount, paddingBottom = !empty))
        }
        // Content rows follow the title in server order.
        data.list?.forEach { item ->
            val viewData = convertMyPageContentViewData(item)
            // Entries that are null or have no content are skipped, so the list can hold fewer
            // rows than data.list.
            if (viewData != null) {
                wrapperList.add(viewData)
            }
        }
        return wrapperList
    }

    /**
     * Returns null when the entry or its content is missing, and both callers drop such entries.
     */
    private fun convertMyPageContentViewData(data: MyKeepApiData.ContentData?): MyPageContentViewData? {
        if (data == null) {
            return null
        }
        val content = data.content ?: return null
        // The first id is the keep entry's own id widened to Long, and the second is the content
        // id. A missing title becomes an empty string.
        return MyPageContentViewData(
            data.id.toLong(),
            content.id,
            content.title ?: "",
            content.featuredCharacterImageB,
            content.titleImageB,
            null,
            content.backgroundColor.stringColorToInt(defaultColor),
            0,
            data.notificationEnabled,
            content.language,
            content.featuredCharacterImageA,
            BadgeHelper.getInstance().getBadgeMap(content.badges),
            adult = content.adult
        )
    }

    /**
     * On success the server returns the updated entry. This emits it as a one-row list, or as an
     * empty list when it cannot be converted.
     */
    fun callApiUpdateAlarm(subscriptionId: Long, updateAlarm: Boolean): Single<List<MyPageListViewData>> {
        return ApiHelper.checkResponse {
            // The body is a JSON object with subscriptionId and notificationEnabled, sent as a raw
            // request body.
            val requestBody = JSONObject().apply {
                put("subscriptionId", subscriptionId)
                put("notificationEnabled", updateAlarm)
            }
            KoinUtils.getObj(KeepApi::class.java).updateKeepNotification(requestBody.toString().toRequestBody())
        }.flatMap { apiResponse ->
            when (apiResponse) {
                is ApiResponse.ApiSuccess -> {
                    val item = convertMyPageContentViewData(apiResponse.result)
                    if (item != null) {
                        Single.just(listOf<MyPageListViewData>(item))
                    } else {
                        Single.just(emptyList())
                    }
                }
                is ApiResponse.ApiFailure -> {
                    Single.error(WebtoonException(apiResponse.responseCode, apiResponse.errorType, apiResponse.errorMessage))
                }
            }
        }
    }

    /**
     * Success always emits 1, no matter how many ids were sent.
     */
    fun deleteMyKeep(list: List<Long>): Single<Int> {
        return ApiHelper.voidCheckResponse {
            // Ids are sent in the given order under subscriptionIds. An empty list sends an empty
            // array.
            val arrayIds = JSONArray()
            list.forEach {
                arrayIds.put(it)
            }
            val requestBody = JSONObject().put("subscriptionIds", arrayIds)
            KoinUtils.getObj(KeepApi::class.java).deleteMyKeep(requestBody.toString().toRequestBody())
        }.flatMap { apiResponse ->
            when (apiResponse) {
                is ApiResponse.ApiSuccess -> {
                    Single.just(1)
                }
                is ApiResponse.ApiFailure -> {
                    Single.error(WebtoonException(apiResponse.responseCode, apiResponse.errorType, apiResponse.errorMessage))
                }
            }
        }
    }

    /**
     * Emits the id from the server's result, or null when the result is absent.
     */
    fun postMyKeep(contentId: Long): Single<Int?> {
        return ApiHelper.checkResponse {
            val requestBody = JSONObject().apply {
                put("contentId", contentId)
            }
            KoinUtils.getObj(KeepApi::class.java).postMyKeep(requestBody.toString().toRequestBody())
        }.flatMap { apiResponse ->
            when (apiResponse) {
                is ApiResponse.ApiSuccess -> {
                    val resultData = apiResponse.result
                    Single.just(resultData?.id)
                }
                is ApiResponse.ApiFailure -> {
                    Single.error(WebtoonException(apiResponse.responseCode, apiResponse.errorType, apiResponse.errorMessage))
                }
            }
        }
    }

    fun checkSubscription(contentId: Long): Single<SubscriptionViewData> {
        return ApiHelper.checkResponse {
            KoinUtils.getObj(KeepApi::class.java).checkSubscription(contentId)
        }.flatMap { apiResponse ->
            when (apiResponse) {
                is ApiResponse.ApiSuccess -> {
                    val resultData = apiResponse.result
                    // A missing result is treated as not subscribed, with id 0.
                    Single.just(SubscriptionViewData(resultData?.subscribe ?: false, resultData?.id ?: 0))
                }
                is ApiResponse.ApiFailure -> {
                    Single.error(WebtoonException(apiResponse.responseCode, apiResponse.errorType, apiResponse.errorMessage))
                }
            }
        }
    }
}

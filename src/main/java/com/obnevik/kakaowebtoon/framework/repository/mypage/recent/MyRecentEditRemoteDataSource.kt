/*
 * Fetches the recently read list page by page from the server API and turns it into my-page
 * content items. It also deletes entries from that list by id. Both calls look up MyPageApi
 * through Koin on every request and wrap it in ApiHelper's response check. ApiSuccess becomes a
 * value, and ApiFailure becomes a WebtoonException carrying the response code, error type and
 * message. Nothing is kept between calls.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.recent

import android.graphics.Color

import com.obnevik.kakaowebtoon.env.common.KWDate
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.BadgeHelper
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ListDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageExtras
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.MyPageApi
import com.obnevik.kakaowebtoon.serverapi.data.mypage.MyRecentEditApiData
import com.obnevik.kakaowebtoon.util.stringColorToInt
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

import io.reactivex.Single

class MyRecentEditRemoteDataSource : ListDataSource<MyPageListViewData, MyPageExtras> {
    override fun getData(
        repoKey: String,
        dataLoadType: DataLoadType,
        extras: MyPageExtras
    ): Single<List<MyPageListViewData>> {
        // Only an offset load type supplies paging. Any other type falls back to
        // DataLoadType.defaultType, and run then reads pageSize and page from whichever was
        // chosen.
        return (if (dataLoadType is DataLoadType.TypeOffset) dataLoadType else null)
            .let { it ?: DataLoadType.defaultType }
            .run {
                ApiHelper.checkResponse {
                    KoinHelper.getObj(MyPageApi::class.java).getMyRecentEditList(
                        this.pageSize,
                        this.page
                    )
                }.flatMap {
                    when (it) {
                        is ApiResponse.ApiSuccess -> {
                            // The result is cast to a nullable list, so a null body turns into an
                            // empty list rather than an error.
                            val result = convertApiDataToViewData((it.result as List<MyRecentEditApiData>?))
                            Single.just(result)
                        }
                        is ApiResponse.ApiFailure -> {
                            Single.error(WebtoonException(it.responseCode, it.errorType, it.errorMessage))
                        }
                    }
                }
            }
    }

    /**
     * Builds one content item for each entry that has both a last-read episode and its content,
     * and drops the rest. The returned copy is read-only.
     */
    private fun convertApiDataToViewData(data: List<MyRecentEditApiData>?): List<MyPageListViewData> =
        mutableListOf<MyPageListViewData>().apply {
            // This is parsed once per call and shared by every item's background color conversion.
            val defaultColor = Color.parseColor("#121212")
            // When episode data is missing, the title falls back to an empty string and the
            // episode id to 0. The forced lastEpisodeRead access below runs only after its content
            // has been found non-null.
            data?.forEach { rResult ->
                rResult.lastEpisodeRead?.content?.let { content ->
                    add(
                        MyPageContentViewData(
                            id = rResult.id,
                            contentId = content.id,
                            title = rResult.lastEpisodeRead?.episode?.title ?: "",
                            imageFeatured = content.featuredCharacterImageB,
                            imageTitle = content.titleImageB,
                            imageBackground = content.backgroundImage,
                            backgroundColor = content.backgroundColor.stringColorToInt(defaultColor),
                            badges = BadgeHelper.getInstance().getBadgeMap(content.badges),
                            lastReadEpisodeId = rResult.lastEpisodeRead?.episode?.id ?: 0,
                            readDate = KWDate.getDateFromServerString(rResult.lastEpisodeRead!!.readDateTime),
                            adult = content.adult,
                            language = content.language
                        )
                    )
                }
            }
        }.toList()

    /**
     * Deletes the given ids and, on success, emits the same list back so the caller knows which
     * ids were removed.
     */
    fun callApiDelete(list: List<Long>): Single<List<Long>> {
        return ApiHelper.voidCheckResponse {
            KoinHelper.getObj(MyPageApi::class.java).deleteMyRecent(list)
        }.flatMap {
            when (it) {
                is ApiResponse.ApiSuccess -> {
                    Single.just(list)
                }
                is ApiResponse.ApiFailure -> {
                    Single.error(WebtoonException(it.responseCode, it.errorType, it.errorMessage))
                }
            }
        }
    }
}

/*
 * Fetches the user's purchased-episode collection from the server one page at a time, converts it
 * into list rows for the my-page screen, and deletes collection entries by ID. getData picks the
 * paging parameters, calls the API through ApiHelper.checkResponse, and hands a success to
 * convertApiDataToViewData or turns a failure into a WebtoonException error. The converted list
 * always begins with one title row holding the paging flag, followed by one content row per
 * summary that has content.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.collection

import android.graphics.Color
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ListDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageExtras
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageTitleViewData
import com.obnevik.kakaowebtoon.framework.utils.BadgeHelper
import com.obnevik.kakaowebtoon.framework.utils.KoinUtils
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.MyPageApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.mypage.MyCollectionApiData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.stringColorToInt
import io.reactivex.Single

class MyCollectionRemoteDataSource: ListDataSource<MyPageExtras> {

    /**
     * Passed to stringColorToInt as the fallback for each content row's background color.
     */
    private val defaultColor = Color.parseColor("#121212")

    override fun getData(repoKey: String, dataLoadType: DataLoadType, extras: MyPageExtras): Single<List<MyPageListViewData>> {
        // 오프셋 타입이 아니면 기본 로드 타입 사용
        val loadType = dataLoadType as? DataLoadType.TypeOffset ?: DataLoadType.defaultType
        // The API object is looked up through KoinUtils on every call, and the page size and page
        // number come from the chosen load type.
        return ApiHelper.checkResponse { KoinUtils.getObj(MyPageApi::class.java).getMyCollectionList(loadType.pageSize, loadType.page) }
                .flatMap {
                    when (it) {
                        is ApiResponse.ApiSuccess -> Single.just(convertApiDataToViewData(it.result, it.meta))
                        is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.responseCode, it.errorType, it.errorMessage))
                    }
                }
    }

    fun convertApiDataToViewData(data: MyCollectionApiData?, meta: ApiResult.Meta?): List<MyPageListViewData> {
        val viewDataList = mutableListOf<MyPageListViewData>()

        // A missing meta or pagination is treated as the last page, so hasMore is false; for
        // example, last = false gives hasMore = true.
        val hasMore = !(meta?.pagination?.last ?: true)

        // When data is null, nothing is added and an empty list is returned, with no title row.
        data?.let {
            // A null or empty summary list still yields a title row, but without a license count.
            if (it.episodePurchasedSummaries.isNullOrEmpty()) {
                viewDataList.add(
                    MyPageTitleViewData(
                        titleId = -1,
                        hasMore = hasMore
                    )
                )
            } else {
                // The list is still empty here, so inserting at 0 places the title row first; a
                // null total license count becomes 0.
                viewDataList.add(
                    0,
                    MyPageTitleViewData(
                        titleId = -1,
                        availableLicenseCount = data.totalRemainLicenseCount ?: 0,
                        hasMore = hasMore
                    )
                )
                // Summaries whose content is null are skipped, so there can be fewer content rows
                // than summaries. itemId is the summary's own ID, while titleId is the content's
                // ID.
                it.episodePurchasedSummaries?.forEach { apiObj ->
                    apiObj.content?.let { content ->
                        viewDataList.add(
                            MyPageContentViewData(
                                featuredCharacterImageB = content.featuredCharacterImageB,
                                featuredCharacterImageA = content.featuredCharacterImageA,
                                titleImageB = content.titleImageB,
                                titleId = content.id,
                                itemId = apiObj.id,
                                title = content.title.toString(),
                                backgroundImageUrl = content.backgroundImage,
                                backgroundColor = stringColorToInt( content.backgroundColor, defaultColor),
                                availableLicenseCount = apiObj.remainLicenseCount ?: 0,
                                badgeUrl = BadgeHelper.getInstance().getBadgeMap(content.badges),
                                isAdult = content.adult,
                                language = content.language
                            )
                        )
                    }
                }
            }
        }



        return viewDataList
    }

    /**
     * 성공 시 요청한 ID 목록을 그대로 리턴
     */
    fun callApiDelete(list: List<Long>): Single<List<Long>> =
        ApiHelper.voidCheckResponse {
            // All requested IDs are sent in a single delete call, and the flatMap below turns a
            // failure into a WebtoonException error.
            KoinUtils.getObj(MyPageApi::class.java).deleteMyCollection(list)
        }
            .flatMap {
                when (it) {
                    is ApiResponse.ApiSuccess -> Single.just(list)
                    is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.responseCode, it.errorType, it.errorMessage))
                }
            }

}

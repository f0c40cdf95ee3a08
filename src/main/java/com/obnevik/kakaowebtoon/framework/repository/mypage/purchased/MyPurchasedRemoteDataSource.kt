/*
 * Fetches the purchased content list from MyPageApi and hides or shows single purchases, each as
 * an RxJava Single. Every method gets MyPageApi from KoinHelper inside a lambda passed to
 * ApiHelper, then flatMaps the ApiResponse so that ApiSuccess becomes a value and ApiFailure
 * becomes a WebtoonException error. The list call passes the raw result and meta through
 * convertApiDataToViewData, which builds a mixed list of an optional sort header followed by
 * content rows.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.purchased

import com.obnevik.kakaowebtoon.framework.constants.MyPageSortType
import com.obnevik.kakaowebtoon.framework.constants.SortTypeIcon
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.BadgeHelper
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.MyPageApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.mypage.MyPurchasedContentApiData
import com.obnevik.kakaowebtoon.util.image2xTo1x
import com.obnevik.kakaowebtoon.util.stringColorToInt
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

import io.reactivex.Single

class MyPurchasedRemoteDataSource: MyPurchasedRemoteDataSourceInterface {

    /**
     * Fallback color passed to stringColorToInt for each content row's background color.
     */
    private val defaultColor: Int = stringColorToInt("#121212")

    /**
     * Puts one MyPurchasedSortInfo first when meta has sort options, then one content row for each
     * API entry whose content is non-null; a null apiDataList and a null meta give an empty list.
     */
    fun convertApiDataToViewData(apiDataList: List<MyPurchasedContentApiData>?, meta: ApiResult.Meta?): List<MyPurchasedViewData>{
        val resultList = ArrayList<MyPurchasedViewData>()

        meta?.sortOptions?.let { sortOptionList ->
            val viewDataSortOptions = ArrayList<MyPageSortType>(sortOptionList.size)
            // Stays null when no option value equals meta.sort; if several options match, the last
            // one is kept.
            var currentSortType: MyPageSortType? = null
            sortOptionList.forEachIndexed{i, option ->
                //첫번째 Option만 UP_DOWN 아이콘
                val sortTypeIcon = if(i == 0) SortTypeIcon.UP_DOWN else SortTypeIcon.DOWN_UP
                val type = MyPageSortType(option.value, option.name, option.message, sortTypeIcon)
                if(option.value == meta.sort) currentSortType = type
                viewDataSortOptions.add(type)
            }
            // Added even when the option list is empty. Example: options a, b and c with meta.sort
            // equal to b give icons UP_DOWN, DOWN_UP and DOWN_UP, with b's type as current.
            resultList.add(MyPurchasedSortInfo(currentSortType, viewDataSortOptions))
        }

        // position is the index in apiDataList, so an entry without content is skipped but still
        // uses up an index: with three entries and the middle one lacking content, the rows get
        // positions 0 and 2. A missing language becomes "Unknown", and show is the inverse of
        // hidden.
        apiDataList?.forEachIndexed { i, data ->
            data.content?.let { content ->
                resultList.add(MyPurchasedContentViewData(
                    purchaseId = data.id,
                    position = i,
                    contentId = content.id,
                    contentTitle = content.title.orEmpty(),
                    characterImageUrl = content.featuredCharacterImageA,
                    episodeCount = data.remainLicenseCount,
                    titleImageUrl = content.titleImageB,
                    bgColor = stringColorToInt(content.backgroundColor, defaultColor),
                    bgImageUrl = content.backgroundImage.image2xTo1x(),
                    isAdult = content.adult,
                    language = content.language ?: "Unknown",
                    show = !data.hidden,
                    topBadgeTypeList = BadgeHelper.convertBadgeType(content.badges)
                ))
            }
        }
        return resultList
    }

    override fun getMyPurchasedContentList(
        sortType: String?,
        dataLoadType: DataLoadType
    ): Single<List<MyPurchasedViewData>> {
        // Only DataLoadType.TypeOffset works here; any other subtype makes this cast throw
        // ClassCastException.
        val limitOffset = dataLoadType as DataLoadType.TypeOffset
        val observable: Single<ApiResponse> =
            ApiHelper.checkResponse {
                KoinHelper.getObj(MyPageApi::class.java)
                    .getMyPurchasedContentList(limitOffset.limit, limitOffset.offset, sortType)
            }

        // The result is cast to a list of MyPurchasedContentApiData without a check; a null result
        // yields at most the sort-info row.
        return observable.flatMap { apiResponse ->
            when(apiResponse) {
                is ApiResponse.ApiSuccess -> Single.just(convertApiDataToViewData((apiResponse.result as List<MyPurchasedContentApiData>?), apiResponse.meta))
                is ApiResponse.ApiFailure -> Single.error(WebtoonException(apiResponse.responseCode, apiResponse.errorType, apiResponse.errorMessage))
            }
        }
    }

    /**
     * On success, emits the given purchaseId back instead of a response body.
     */
    override fun hideMyPurchased(purchaseId: Long): Single<Long> {
        val observable =
            ApiHelper.voidCheckResponse {
                KoinHelper.getObj(MyPageApi::class.java)
                    .hideMyPurchased(purchaseId)
            }

        return observable.flatMap { apiResponse ->
            when(apiResponse) {
                is ApiResponse.ApiSuccess -> Single.just(purchaseId)
                is ApiResponse.ApiFailure -> Single.error(WebtoonException(apiResponse.responseCode, apiResponse.errorType, apiResponse.errorMessage))
            }
        }
    }

    /**
     * Same flow as hideMyPurchased, but calls the show endpoint.
     */
    override fun showMyPurchased(purchaseId: Long): Single<Long> {
        val observable =
            ApiHelper.voidCheckResponse {
                KoinHelper.getObj(MyPageApi::class.java)
                    .showMyPurchased(purchaseId)
            }

        return observable.flatMap { apiResponse ->
            when(apiResponse) {
                is ApiResponse.ApiSuccess -> Single.just(purchaseId)
                is ApiResponse.ApiFailure -> Single.error(WebtoonException(apiResponse.responseCode, apiResponse.errorType, apiResponse.errorMessage))
            }
        }
    }
}

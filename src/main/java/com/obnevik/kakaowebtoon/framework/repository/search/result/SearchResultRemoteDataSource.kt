/*
 * Fetches search results from the server's SearchApi and turns each returned content entry into a
 * SearchResultListViewData row. Both public queries take the API from Koin, pass offset, limit and
 * keyword, and hand the response Single to mapResponse. mapResponse runs ApiHelper.checkResponse,
 * then either emits the converted list or fails with a WebtoonException carrying the response code
 * and message.
 */
package com.obnevik.kakaowebtoon.framework.repository.search.result

import android.graphics.Color

import androidx.annotation.VisibleForTesting

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.BadgeHelper
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.SearchApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.common.Additional
import com.obnevik.kakaowebtoon.serverapi.data.common.convertArtistNames
import com.obnevik.kakaowebtoon.serverapi.data.search.SearchApiData
import com.obnevik.kakaowebtoon.serverapi.data.search.SearchContent
import com.obnevik.kakaowebtoon.util.stringColorToInt
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

import io.reactivex.Single

import retrofit2.Response

class SearchResultRemoteDataSource : SearchResultRemoteDataSourceInterface {

    /**
     * Authors feed both artistsName and subInfo. The colour string feeds backgroundColor through
     * stringColorToInt and bgColor through Color.parseColor, with white used when the string is
     * null. The bottom badges and the character movie fields stay null.
     */
    private fun createSearchResultListViewData(content : SearchContent) : SearchResultListViewData {
        return SearchResultListViewData(
            contentId = content.id,
            description = content.catchphraseThreeLines,
            artistsName = content.authors.convertArtistNames(),
            isAdult = content.adult,
            // the genre is shown as an extra "#genre" tag badge
            topBadgeTypeList = BadgeHelper.convertBadgeType(content.badges, content.genre?.let {
                // A genre "action" becomes an extra coloured label "#action" on black. A
                // null genre adds no extra badge.
                Additional(label = "#$it", labelBackgroundColor = "#000000", isColoredLabelType = true)
            }),
            backgroundColor = content.backgroundColor.stringColorToInt(),
            titleImageUrl = content.titleImageA,
            characterImageUrl = content.featuredCharacterImageA,
            bgImageUrl = content.backgroundImage,
            bgColor = content.backgroundColor?.run {
                Color.parseColor(this)
            } ?: Color.WHITE,
            bottomBadgeTypeList = null,
            subInfo = content.authors.convertArtistNames(),
            characterMovieUrl = null,
            characterMovieFirstFrame = null,
            characterMovieLastFrame = null
        )
    }

    /**
     * The when covers both ApiResponse cases. The success result is cast to a nullable
     * SearchApiData, so a null body yields an empty list rather than an error.
     */
    private fun mapResponse(response : Single<Response<ApiResult<SearchApiData>>>) : Single<List<SearchResultViewData>> {
        return ApiHelper.checkResponse {
            response
        }.flatMap {
            when(it) {
                is ApiResponse.ApiSuccess -> Single.just(convertApiDataToViewData((it.result as SearchApiData?)))
                is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.responseCode, it.errorMessage))
            }
        }
    }

    /**
     * Returns a new ArrayList in server order. A null data or a null content list gives an empty
     * list.
     */
    @VisibleForTesting
    fun convertApiDataToViewData(data: SearchApiData?) : List<SearchResultViewData> {
        return arrayListOf<SearchResultViewData>().apply {
            data?.content?.forEach {
                add(createSearchResultListViewData(it))
            }
        }
    }

    /**
     * Uses SearchApi.searchKeyword and otherwise matches getSearchResultList.
     */
    override fun getKeyWordSearchData(
        keyword: String,
        page: DataLoadType.TypeOffset
    ): Single<List<SearchResultViewData>> {
        return mapResponse(KoinHelper.getObj(SearchApi::class.java).searchKeyword(page.offset , page.limit, keyword))
    }

    override fun getSearchResultList(
        keyword: String,
        page: DataLoadType.TypeOffset
    ): Single<List<SearchResultViewData>> {
        // Uses SearchApi.search with the page's offset and limit.
        return mapResponse(KoinHelper.getObj(SearchApi::class.java).search(page.offset, page.limit, keyword))
    }
}

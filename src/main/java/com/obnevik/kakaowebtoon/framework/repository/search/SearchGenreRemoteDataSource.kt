/*
 * Loads the genre list from SearchApi and turns it into view data for the search screen. ApiHelper
 * checks the response. A success is mapped through convertApiDataToViewData, and a failure ends
 * the returned Single with a WebtoonException. Conversion keeps only entries that have a content
 * view, marks the one at API position 0 as full, and gives each title exactly one leading '#'.
 */
package com.obnevik.kakaowebtoon.framework.repository.search

import androidx.annotation.VisibleForTesting
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.SearchApi
import com.obnevik.kakaowebtoon.serverapi.data.search.SearchGenreApiData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single

class SearchGenreRemoteDataSource : SearchGenreRemoteDataSourceInterface {
    override fun getSearchGenreList(): Single<List<SearchGenreViewData>> {
        return ApiHelper.checkResponse {
            KoinHelper.getObj(SearchApi::class.java).getGenres()
        }.flatMap {
            when (it) {
                is ApiResponse.ApiSuccess -> {
                    Single.just(
                        convertApiDataToViewData(it.result)
                    )
                }
                is ApiResponse.ApiFailure -> {
                    // The server's response code and message are passed on, so subscribers can
                    // tell why the call failed.
                    Single.error(WebtoonException(it.responseCode, it.errorMessage))
                }
            }
        }
    }

    @VisibleForTesting
    fun convertApiDataToViewData(apiData: List<SearchGenreApiData>?): List<SearchGenreViewData> {
        val viewDatas = mutableListOf<SearchGenreViewData>()
        // A null list yields an empty result. The index is the position in the API list, not in
        // the result, so skipped entries leave gaps, and if entry 0 is skipped no item is FULL.
        apiData?.forEachIndexed { index, data ->
            val contentView = data.contentView
            if (contentView != null) {
                viewDatas.add(
                    SearchGenreListViewData(
                        index,
                        contentView.id,
                        getGenreTitle(data.title),
                        contentView.featuredCharacterImageA,
                        contentView.backgroundImage,
                        (index == 0)
                    )
                )
            }
        }

        return viewDatas
    }

    private fun getGenreTitle(title: String?): String {
        if (title == null) return ""
        // removePrefix strips only one leading '#', so both 'action' and '#action' become
        // '#action'. A null title gives an empty string rather than '#'.
        return "#${title.removePrefix("#")}"
    }
}

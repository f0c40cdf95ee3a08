/*
 * A remote list source for recent searches that returns no data.
 */
package com.obnevik.kakaowebtoon.framework.repository.search.recent

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ListDataSource
import com.obnevik.kakaowebtoon.serverapi.data.search.SearchApiData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single

class SearchRecentRemoteDataSource : ListDataSource<SearchRecentViewData, Unit> {
    /**
     * Each call returns a Single that fails at once with a WebtoonException, so subscribers
     * receive only onError.
     */
    override fun getData(repoKey: String, dataLoadType: DataLoadType, extras: Unit): Single<List<SearchRecentViewData>> =
        Single.error(WebtoonException("Not use"))

    /**
     * Ignores its input and always returns an empty list.
     */
    fun convertApiDataToViewData(data: SearchApiData) : List<SearchRecentViewData> = emptyList()
}

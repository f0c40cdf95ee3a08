/*
 * Sends suggestion requests straight to the remote data source. The repository is built with a
 * cache data source and the "search:suggest" prefix, but getSuggestList uses neither.
 */
package com.obnevik.kakaowebtoon.framework.repository.search.suggest

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository

import io.reactivex.Single

class SearchSuggestRepository(private val remoteDataSource: SearchSuggestRemoteDataSourceInterface) : ViewDataRepository<SearchSuggestViewData>(SearchSuggestCacheDataSource()) {
    override fun repoKeyPrefix() = "search:suggest"

    fun getSuggestList(limit: Int, keyword: String): Single<List<SearchSuggestViewData>> {
        return remoteDataSource.getSearchSuggestList(limit, keyword)
    }
}

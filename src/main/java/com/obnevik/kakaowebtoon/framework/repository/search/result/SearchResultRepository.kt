/*
 * Serves search result rows through a ViewDataRepository cache whose keys use the "search:result"
 * prefix. Each method first builds the remote Single for the keyword, then passes it with the
 * caller's repo key to getViewDatas, which produces the returned list.
 */
package com.obnevik.kakaowebtoon.framework.repository.search.result

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository

import io.reactivex.Single

class SearchResultRepository(private val remoteDataSource: SearchResultRemoteDataSourceInterface) : ViewDataRepository<SearchResultViewData>(SearchResultCacheDataSource()){
    override fun repoKeyPrefix() = "search:result"

    fun getSearchResultList(repoKey: String, isInit: Boolean, keyword: String): Single<List<SearchResultViewData>> {
        return getViewDatas(
            repoKey, isInit,
            remoteData = remoteDataSource.getSearchResultList(keyword)
        )
    }

    /**
     * Paging goes to the remote source as TypeOffset(startIndex, maxSize). The init flag is always
     * true here, unlike getSearchResultList.
     */
    fun getKeyWordSearchData(repoKey: String, keyword: String, startIndex: Int, maxSize: Int): Single<List<SearchResultViewData>> {
        return getViewDatas(
            repoKey, true,
            remoteData = remoteDataSource.getKeyWordSearchData(keyword, DataLoadType.TypeOffset(startIndex, maxSize))
        )
    }
}

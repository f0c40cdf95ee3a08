/*
 * Declares the two paged keyword searches a remote search source offers, each emitting one list.
 */
package com.obnevik.kakaowebtoon.framework.repository.search.result

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType

import io.reactivex.Single

interface SearchResultRemoteDataSourceInterface {

    fun getKeyWordSearchData(keyword : String, page : DataLoadType.TypeOffset) : Single<List<SearchResultViewData>>

    /**
     * Only this query has a default page.
     */
    fun getSearchResultList(keyword: String, page: DataLoadType.TypeOffset = DataLoadType.defaultType) : Single<List<SearchResultViewData>>
}

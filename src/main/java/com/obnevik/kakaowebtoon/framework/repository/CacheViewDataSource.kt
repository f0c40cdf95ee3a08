package com.obnevik.kakaowebtoon.framework.repository

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The Rx cache a [ViewDataRepository] keeps its view data in, one list per repo key.
 */
interface CacheViewDataSource<DATA : ViewData> {
    /**
     * Whether a cached item may still be used; the repository reloads when it fails.
     */
    fun conditionCheck(viewData: DATA): Boolean

    fun getData(repoKey: String): Single<List<DATA>>

    /**
     * Merges dataList into the list for repoKey by dataSourceKey and returns the whole list.
     */
    fun updateAndGetData(repoKey: String, dataList: List<DATA>): Single<List<DATA>>

    fun clearData(repoKey: String): Completable
}

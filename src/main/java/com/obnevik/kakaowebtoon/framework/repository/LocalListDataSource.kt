/*
 * Extends list reads with saving a whole list under a repo key and removing the list for that key.
 */
package com.obnevik.kakaowebtoon.framework.repository

import io.reactivex.Completable
import io.reactivex.Single

interface LocalListDataSource<T, ARG> : ListDataSource<T, ARG> {
    fun saveDataList(repoKey: String, dataList: List<T>): Completable
    override fun getData(
        repoKey: String,
        dataLoadType: DataLoadType,
        extras: ARG
    ): Single<List<T>>
    fun removeDataList(repoKey: String)
}

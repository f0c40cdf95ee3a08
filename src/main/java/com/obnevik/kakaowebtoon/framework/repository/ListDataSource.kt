package com.obnevik.kakaowebtoon.framework.repository

import io.reactivex.Single

/**
 * 리스트 데이터를 담당하는 DataSource
 *
 * 로컬, 원격 상관없이 쓰기 위한 DataSource
 */
interface ListDataSource<T, ARG> {
    /**
     * The file cache reports missing or empty data through onError.
     */
    fun getData(repoKey: String, dataLoadType: DataLoadType, extras: ARG): Single<List<T>>
}

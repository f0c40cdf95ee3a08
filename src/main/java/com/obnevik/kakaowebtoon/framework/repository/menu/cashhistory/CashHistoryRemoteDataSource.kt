/*
 * Supplies cash history items as a list of Any and makes no network call.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ListDataSource
import com.obnevik.kakaowebtoon.serverapi.data.menu.cashhistory.CashHistoryApiData

import io.reactivex.Single

class CashHistoryRemoteDataSource: ListDataSource<Any, Unit> {
    fun convertApiDataToViewData(data: CashHistoryApiData): List<Any> {
        return emptyList()
    }

    /**
     * repoKey, load type and extras are all ignored, and the result is an empty list emitted right
     * away.
     */
    override fun getData(repoKey: String, dataLoadType: DataLoadType, extras: Unit): Single<List<Any>> {
        return Single.just(arrayListOf<Any>())
    }
}

/*
 * Acts as the remote source for ticket history items typed as Any, with Unit extras.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ListDataSource
import com.obnevik.kakaowebtoon.serverapi.data.menu.tickethistory.TicketHistoryApiData

import io.reactivex.Single

internal class TicketHistoryRemoteDataSource constructor():
    ListDataSource<Any, TicketHistoryApiData, Unit, Unit> {
    override fun getData(
        repoKey: String,
        dataLoadType: DataLoadType,
        extras: Unit
    ): Single<List<Any>> {
        // Emits a fresh empty list on every call, whatever the repoKey, dataLoadType or extras, so
        // no items ever come from here.
        return Single.just(arrayListOf<Any>())
    }

    fun convertApiDataToViewData(data: TicketHistoryApiData?): List<Any> {
        return emptyList()
    }
}

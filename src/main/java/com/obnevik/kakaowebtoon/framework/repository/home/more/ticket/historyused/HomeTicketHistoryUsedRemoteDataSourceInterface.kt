/*
 * Lets the repository depend only on this fetch contract rather than on a concrete source.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyused

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType

import io.reactivex.Single

interface HomeTicketHistoryUsedRemoteDataSourceInterface {
    fun getTicketUsedList(dataLoadType: DataLoadType, contentId: String): Single<List<HomeTicketHistoryUsedViewData>>
}

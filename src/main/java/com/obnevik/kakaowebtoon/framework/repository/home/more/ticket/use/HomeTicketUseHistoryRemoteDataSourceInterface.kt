/*
 * Declares the remote call for a title's used-ticket history: one page, picked by the load type,
 * returned as a Single of rows.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.use

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import io.reactivex.Single

interface HomeTicketUseHistoryRemoteDataSourceInterface {
    fun getTicketUsedList(dataLoadType: DataLoadType, contentId: String): Single<List<HomeTicketUseHistoryViewData>>
}

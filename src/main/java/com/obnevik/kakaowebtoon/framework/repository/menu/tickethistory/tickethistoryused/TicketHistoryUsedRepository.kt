/*
 * Builds a list repository from a fresh local file cache and the given remote source, under a
 * fixed repository key.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.tickethistoryused

import com.obnevik.kakaowebtoon.framework.repository.ListRepository

class TicketHistoryUsedRepository(remoteDataSource: TicketHistoryUsedRemoteDataSource) :
    ListRepository<TicketHistoryUsedViewData, Unit>(
        TicketHistoryUsedLocalDataSource(),
        remoteDataSource
    ) {
    override fun repoKey() = "menu:tickethistory:tickethistoryused"
}
